#!/usr/bin/env python3
"""Dev-time helper (not run by the build): remake build-pending.txt, the files that do not compile yet.
Compiles every file of src/main/java less pom.xml's kept-out <exclude> lines, sets aside each file with a
compile error (kotlinc or javac), and repeats, since what needs a set-aside file fails next, until the
build passes. Runs in a scratch copy: tools/grow-build.py [scratch-dir]  (default: target/grow)."""
import os, re, shutil, subprocess, sys, time
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
work = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, 'target', 'grow'))
os.makedirs(work, exist_ok=True)
for name in ('src', 'stubs', '.mvn'):
    if not os.path.exists(os.path.join(work, name)):
        os.symlink(os.path.join(root, name), os.path.join(work, name))
pending_file = os.path.join(work, 'pending.txt')
pom = open(os.path.join(root, 'pom.xml')).read()
pom = pom.replace('${project.basedir}/build-pending.txt', pending_file)
pom = pom.replace('<goal>compile</goal></goals></execution>',  # javac stops at 100 errors by default
                  '<goal>compile</goal></goals><configuration><compilerArgs><arg>-Xmaxerrs</arg><arg>100000</arg></compilerArgs></configuration></execution>')
open(os.path.join(work, 'pom.xml'), 'w').write(pom)
pending, rnd = set(), 0
while True:
    rnd += 1
    open(pending_file, 'w').write(''.join(p + '\n' for p in sorted(pending)))
    shutil.rmtree(os.path.join(work, 'target', 'classes'), ignore_errors=True)  # no stale classes
    started = time.time()
    run = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], cwd=work, capture_output=True, text=True)
    errors = '\n'.join(l for l in (run.stdout + run.stderr).splitlines() if 'ERROR' in l)
    bad = {b for b in re.findall(r'src-main/([^\s:\[]+\.(?:kt|java))', errors)
           if os.path.exists(os.path.join(root, 'src', 'main', 'java', b))}
    print('round', rnd, 'exit', run.returncode, 'set aside', len(bad), 'pending', len(pending),
          '%.0fs' % (time.time() - started), flush=True)
    if run.returncode == 0:
        shutil.copy(pending_file, os.path.join(root, 'build-pending.txt'))
        break
    if not bad:
        sys.exit(errors[-3000:])
    pending |= bad
