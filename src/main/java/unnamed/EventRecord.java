/*
 * An immutable AutoValue record holding a client's info, a list of log events, an optional code
 * and name, a QoS tier, and start and end times. Callers get a builder from newBuilder, set the
 * fields and call build.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.QosTier;
import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

@AutoValue

public abstract class EventRecord {

    @NonNull
    public static Builder newBuilder() {
        // AutoValue_EventRecord is the class AutoValue generates from this abstract type and its
        // Builder.
        return new AutoValue_EventRecord.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        @NonNull
        public abstract Builder setSession(@Nullable ClientInfo session);

        @NonNull
        public abstract Builder setEvents(@Nullable List<LogEvent> events);

        @NonNull
        public abstract Builder setCode(@Nullable Integer code);

        /**
         * A convenience overload that boxes a primitive int into the Integer property.
         */
        @NonNull
        public Builder setCodeValue(int code) {
            return this.setCode(code);
        }

        @NonNull
        public abstract Builder setName(@Nullable String name);

        @NonNull
        public Builder setNameValue(@NonNull String name) {
            return this.setName(name);
        }

        @NonNull
        public abstract Builder setPayload(@Nullable QosTier payload);

        /**
         * Start and end times are primitive longs, not nullable, so build fails unless both have
         * been set.
         */
        @NonNull
        public abstract Builder setStartTime(long startTime);

        @NonNull
        public abstract Builder setEndTime(long endTime);

        @NonNull
        public abstract EventRecord build();
    }

    @Nullable
    public abstract ClientInfo getSession();

    @Nullable
    @Encodable.Field(name = "logEvent")
    public abstract List<LogEvent> getEvents();

    @Nullable
    public abstract Integer getCode();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract QosTier getPayload();

    public abstract long getStartTime();

    public abstract long getEndTime();
}
