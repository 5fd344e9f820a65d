#!/usr/bin/env python3
"""Recomputes build/not-compiled.txt: tries every source file of src/main/java, then takes out
each file that fails to compile, with its first error as the reason, until the rest compiles.
Lines whose reason starts with '!' are kept out as they are (the given R files, ...).
Run from the project's root: python3 build/not-compiled.py  (uses Maven offline)."""
import os, re, subprocess, sys

LIST = 'build/not-compiled.txt'
root = os.path.abspath('target/src-main') + '/'
ERR = re.compile(r'(?:^e: (?:file://)?|^\[ERROR\] )(' + re.escape(root) + r'[^\s:]+\.(?:kt|java))'
                 r'(?::\[?\d+[,:]\s?\d+\]?|: \(\d+, \d+\))?:?\s*(.*)$', re.M)


def read():
    rows = []
    for line in open(LIST):
        path, _, why = line.rstrip('\n').partition('#')
        if path.strip():
            rows.append((path.strip(), why.strip()))
    return rows


def write(rows):
    with open(LIST, 'w') as f:
        for path, why in sorted(rows):
            f.write(f'{path} # {why}\n')


def main():
    fixed = [(p, w) for p, w in read() if w.startswith('!')]
    out = dict(fixed)
    write(fixed)
    for it in range(40):
        r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
        log = r.stdout + r.stderr
        if r.returncode == 0:
            break
        new = {}
        for m in ERR.finditer(log):
            path = m.group(1)[len(root):]
            if path not in out and path not in new:
                why = m.group(2)
                if why.startswith('cannot find symbol'):  # javac names the symbol on the next line
                    sym = re.match(r'\s+symbol:\s*(.*)', log[m.end() + 1:].split('\n', 1)[0])
                    why += ': ' + sym.group(1) if sym else ''
                new[path] = re.sub(r'\s+', ' ', why).strip()[:160] or 'does not compile'
        if not new:
            sys.stdout.write(log[-4000:])
            sys.exit('not-compiled.py: the build fails outside the source files')
        out.update(new)
        write(out.items())
        print(f'round {it}: {len(new)} more out', flush=True)
    # then the tests (listed as test/<path under src/test/java>)
    troot = os.path.abspath('target/src-test') + '/'
    terr = re.compile(r'^\[ERROR\] ' + re.escape(troot) + r'(\S+\.java):\[\d+,\d+\] (.*)$', re.M)
    for it in range(20):
        r = subprocess.run(['mvn', '-B', '-o', '-q', 'test-compile'], capture_output=True, text=True)
        log = r.stdout + r.stderr
        if r.returncode == 0:
            break
        new = {}
        for m in terr.finditer(log):
            path = 'test/' + m.group(1)
            if path not in out and path not in new:
                new[path] = 'test: ' + re.sub(r'\s+', ' ', m.group(2)).strip()[:150]
        if not new:
            sys.stdout.write(log[-4000:])
            sys.exit('not-compiled.py: the test build fails outside the test files')
        out.update(new)
        write(out.items())
    total = sum(1 for d, _, fs in os.walk('src/main/java') for f in fs if f.endswith(('.java', '.kt')))
    listed = sum(1 for p in out if not p.startswith('test/'))
    print(f'{total - listed} of {total} source files compile; {listed} listed in {LIST}, {len(out) - listed} tests')


if __name__ == '__main__':
    main()
