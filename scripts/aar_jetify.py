#!/usr/bin/env python3
"""Points an aar's classes.jar, built on the old support library (android.support.*), at the
AndroidX classes of the same names, as Android's Jetifier does: every class-file constant that
names a mapped package is rewritten in place. Only the packages that the aars here use are mapped."""
import struct, sys, zipfile

MAP = [(a.encode(), b.encode()) for a, b in [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/util/", "androidx/collection/"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/graphics/", "androidx/core/graphics/"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"),
    ("android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"),
    ("android/support/v7/widget/", "androidx/appcompat/widget/")]]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    out, count, i, n = [data[:10]], struct.unpack(">H", data[8:10])[0], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + size]
            for old, new in MAP:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + size
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    return b"".join(out) + data[i:]


jar = sys.argv[1]
with zipfile.ZipFile(jar) as z:
    entries = [(e, z.read(e)) for e in z.infolist()]
# A jar that holds android.support classes itself is of the AndroidX line (core keeps a few): left.
if not any(e.filename.startswith("android/support/") for e, d in entries) and \
        any(e.filename.endswith(".class") and b"android/support/" in d for e, d in entries):
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as z:
        for e, d in entries:
            z.writestr(e, jetify(d) if e.filename.endswith(".class") and b"android/support/" in d else d)
