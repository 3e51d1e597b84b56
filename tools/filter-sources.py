#!/usr/bin/env python3
"""usage: filter-sources.py SRC_DIR LIST OUT_DIR
Links every source file of SRC_DIR into OUT_DIR except those named in LIST (out-of-build.txt:
one path relative to the project root a line, then '#' and the reason). The build compiles OUT_DIR."""
import os, shutil, sys
src, lst, out = sys.argv[1:4]
root = os.path.dirname(os.path.abspath(lst))
skip = set()
for line in open(lst, encoding='utf-8'):
    path = line.split('#', 1)[0].strip()
    if path:
        skip.add(os.path.normpath(os.path.join(root, path)))
shutil.rmtree(out, ignore_errors=True)
kept = 0
for d, _, files in os.walk(src):
    for f in files:
        p = os.path.normpath(os.path.abspath(os.path.join(d, f)))
        if p in skip:
            continue
        q = os.path.join(out, os.path.relpath(p, os.path.abspath(src)))
        os.makedirs(os.path.dirname(q), exist_ok=True)
        try:
            os.link(p, q)
        except OSError:
            shutil.copy2(p, q)
        kept += 1
print(f'filter-sources: {kept} files compiled, {len(skip)} out of the build')
