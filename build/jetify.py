#!/usr/bin/env python3
"""Rewrites support-library names to their androidx names in compiled classes (in place,
idempotent), as Android's jetifier does for AARs built on the old support library.
Here: SmartRefreshLayout (io.github.scwang90 2.0.5) and ARouter (arouter-api 1.5.2), whose served
builds still name android.support.

usage: jetify.py <classes dir>...
"""
import os, struct, sys

MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/animation/FastOutSlowInInterpolator': 'androidx/interpolator/view/animation/FastOutSlowInInterpolator',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/': 'androidx/fragment/app/',
}
KEYS = sorted(MAP, key=len, reverse=True)


def rewrite(s):
    out, i = [], 0
    while i < len(s):
        for k in KEYS:
            if s.startswith(k, i):
                out.append(MAP[k]); i += len(k); break
        else:
            out.append(s[i]); i += 1
    return ''.join(out)


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, changed, i = [data[:10]], 10, False, 1
    while i < count:
        tag = data[pos]
        if tag == 1:  # CONSTANT_Utf8
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + n]
            if b'android/support/' in raw:
                raw = rewrite(raw.decode('latin-1')).encode('latin-1'); changed = True
            out.append(bytes([1]) + struct.pack('>H', len(raw)) + raw); pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size]); pos += size
            if tag in (5, 6):
                i += 1  # long and double take two slots
        i += 1
    out.append(data[pos:])
    return b''.join(out) if changed else None


for root in sys.argv[1:]:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.class'):
                p = os.path.join(d, f)
                with open(p, 'rb') as fh:
                    new = jetify(fh.read())
                if new:
                    with open(p, 'wb') as fh:
                        fh.write(new)
