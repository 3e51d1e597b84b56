#!/usr/bin/env python3
"""usage: out-of-build.py [--retry [PATH_PREFIX ...]]
Compiles the app (mvn compile) and puts each source file that fails into out-of-build.txt with its
first error as the reason, again and again until the rest compiles. --retry first takes every file
off the list (or only those whose path starts with one of the prefixes, e.g. src/main/java/app/di/),
so that what compiles now comes back into the build."""
import os, re, shutil, subprocess, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
lst = os.path.join(root, 'out-of-build.txt')
CLASH = re.compile(r'same JVM signature|[Pp]latform declaration|Accidental override|not a repeatable annotation')
ERR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?/target/build-src/(\S+?\.(?:kt|java))):\[?(\d+)[,:]\d+\]?\s*(.*)$')

def read():
    out = {}
    if os.path.exists(lst):
        for line in open(lst, encoding='utf-8'):
            p, _, why = line.partition('#')
            if p.strip(): out[p.strip()] = why.strip()
    return out

def write(entries):
    with open(lst, 'w', encoding='utf-8') as f:
        for p in sorted(entries):
            f.write(f'{p}  # {entries[p]}\n')

entries = read()
if '--retry' in sys.argv:
    prefixes = sys.argv[sys.argv.index('--retry') + 1:]
    entries = {p: w for p, w in entries.items() if prefixes and not any(p.startswith(x) for x in prefixes)}
write(entries)
for round_ in range(1, 60):
    # classes left by an earlier round would let a file compile against one that is out of the build
    shutil.rmtree(os.path.join(root, 'app', 'target', 'classes'), ignore_errors=True)
    r = subprocess.run(['mvn', '-B', '-o', '-q', '-pl', 'app', '-am', 'compile'], cwd=root, capture_output=True, text=True)
    found = {}
    for line in r.stdout.splitlines():
        m = ERR.match(line)
        if m:
            rel = 'src/main/java/' + m.group(2)
            found.setdefault(rel, m.group(4)[:120].replace('#', ''))
    print(f'round {round_}: exit {r.returncode}, {len(found)} failing files', flush=True)
    if r.returncode == 0:
        break
    if not found:
        print(r.stdout[-3000:]); sys.exit(1)
    clashes = {p: w for p, w in found.items() if CLASH.search(w)}
    if clashes:
        # a JVM clash shows only once the rest compiles; putting its file back would drag out every
        # file of its cycle, so the round stops here: mend the clash, then run this again
        for p, w in sorted(clashes.items()): print(f'JVM clash, mend and rerun: {p}: {w}')
        sys.exit(2)
    entries.update(found)
    write(entries)
print(f'{len(entries)} files out of the build')
