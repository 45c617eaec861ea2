#!/usr/bin/env python3
"""Unpacks the libraries' AARs and compiles the app's resources with Debian's aapt.

Run by Maven at generate-sources (see pom.xml). For each AAR copied by maven-dependency-plugin it
puts classes.jar (and libs/*.jar) into target/classes (main AARs) or target/test-libs (test-only
AARs), keeps res/ under target/aars/<name>/ with the rewrites aapt 10 needs, then links
src/main/res with the libraries' res into target/resources.ap_, writes R.java for the app and for
each library package, and the test_config.properties that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.torvalio.torvalio'
EXTRA_PACKAGES = ['com.google.androidbrowserhelper.playbilling']
# The first -S wins for a resource that several libraries define: dependents before dependencies.
FIRST = ['material', 'navigation-ui', 'navigation-fragment', 'navigation-runtime', 'navigation-common',
         'appcompat', 'appcompat-resources']


def unjar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('.class') or n.endswith('.kotlin_module'):
                z.extract(n, dest)


def fix_res(res):
    """Rewrites what aapt 10 rejects in library resources."""
    for f in glob.glob(res + '/**/*.xml', recursive=True):
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', t)
        t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
        if '/layout' in f:
            t = re.sub(r'"@id/', '"@+id/', t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    out = f'{TARGET}/aars/{name}'
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [f'{out}/classes.jar'] + glob.glob(f'{out}/libs/*.jar'):
        if os.path.exists(jar):
            unjar(jar, classes)
    if os.path.isdir(f'{out}/res'):
        fix_res(f'{out}/res')
    return out


def order(name):
    base = re.sub(r'-\d[\w.\-]*$', '', name)
    return (FIRST.index(base) if base in FIRST else len(FIRST), name)


def r_values(path):
    vals = {}
    for line in open(path):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        vals[(typ, name)] = (kind, value)
    return vals


def write_r(package, symbols, values):
    types = {}
    for typ, name in symbols:
        if (typ, name) in values:
            types.setdefault(typ, []).append((name, values[(typ, name)]))
    body = []
    for typ in sorted(types):
        body.append(f'  public static final class {typ} {{')
        for name, (kind, value) in types[typ]:
            body.append(f'    public static {kind} {name} = {value};')
        body.append('  }')
    d = f'{TARGET}/generated-sources/r/' + package.replace('.', '/')
    os.makedirs(d, exist_ok=True)
    open(f'{d}/R.java', 'w').write(f'package {package};\n\npublic final class R {{\n' + '\n'.join(body) + '\n}\n')


def main():
    main_aars = sorted(glob.glob(f'{TARGET}/aar-main/*.aar'))
    names = {os.path.basename(a) for a in main_aars}
    libs = [unpack(a, f'{TARGET}/classes') for a in main_aars]
    for a in sorted(glob.glob(f'{TARGET}/aar-all/*.aar')):
        if os.path.basename(a) not in names:
            unpack(a, f'{TARGET}/test-libs')
    libs.sort(key=lambda d: order(os.path.basename(d)))
    shutil.rmtree(f'{TARGET}/generated-sources/r', ignore_errors=True)
    os.makedirs(f'{TARGET}/generated-sources/r', exist_ok=True)
    os.makedirs(f'{TARGET}/r-txt', exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--max-res-version', '29',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for d in libs:
        if os.path.isdir(f'{d}/res'):
            cmd += ['-S', f'{d}/res']
    cmd += ['-A', 'src/main/assets', '-I', FRAMEWORK, '-F', f'{TARGET}/resources.ap_',
            '-J', f'{TARGET}/generated-sources/r', '--output-text-symbols', f'{TARGET}/r-txt',
            '--extra-packages', ':'.join(EXTRA_PACKAGES)]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit(r.returncode)
    values = r_values(f'{TARGET}/r-txt/R.txt')
    for d in libs:
        if os.path.exists(f'{d}/R.txt') and os.path.getsize(f'{d}/R.txt'):
            package = re.search(r'package="([^"]+)"', open(f'{d}/AndroidManifest.xml').read()).group(1)
            if package != PACKAGE:
                write_r(package, [tuple(l.split(' ', 3)[1:3]) for l in open(f'{d}/R.txt') if l.strip()], values)
    cfg = f'{TARGET}/test-classes/com/android/tools'
    os.makedirs(cfg, exist_ok=True)
    root = os.path.abspath('.')
    open(f'{cfg}/test_config.properties', 'w').write(
        f'android_merged_manifest={root}/src/main/AndroidManifest.xml\n'
        f'android_merged_assets={root}/src/main/assets\n'
        f'android_resource_apk={root}/{TARGET}/resources.ap_\n'
        f'android_custom_package={PACKAGE}\n')


if __name__ == '__main__':
    main()
