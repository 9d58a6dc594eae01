package com.unity3d.services.identifiers.installationid;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class c implements a {

    public final Context context;
    public final String settingsFile;
    public final String key;

    public c(Context context, String settingsFile, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settingsFile, "settingsFile");
        Intrinsics.checkNotNullParameter(key, "key");
        this.context = context;
        this.settingsFile = settingsFile;
        this.key = key;
    }

    @Override
    public final String a() {
        // The file is private to this app; a missing key and a stored null both come back as the
        // empty string, so callers never see null.
        String id = this.context.getSharedPreferences(this.settingsFile, Context.MODE_PRIVATE).getString(this.key, "");
        return id == null ? "" : id;
    }

    @Override
    public final void a(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.settingsFile, Context.MODE_PRIVATE).edit();
        editor.putString(this.key, id);
        // apply() writes to disk asynchronously, so the value is visible to later reads in this
        // process at once but may be lost if the process dies before the write lands.
        editor.apply();
    }
}
