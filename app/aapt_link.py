#!/usr/bin/env python3
"""Links src/main/res with the AARs' resources (Debian aapt2, framework-res.apk of API 29).

The ids of the project's hand-written R classes are kept through --stable-ids; the library R classes come out
of the same link (target/generated-sources/aapt-r), and Robolectric reads the linked apk through
target/test-classes/com/android/tools/test_config.properties.
Usage: aapt_link.py <app module dir> <target dir>
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP, TARGET = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
ROOT = os.path.dirname(APP)
MAIN = os.path.join(ROOT, 'src', 'main')
WORK = os.path.join(TARGET, 'aapt')
MANIFEST = os.path.join(MAIN, 'AndroidManifest.xml')


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit(f'{" ".join(cmd[:2])} failed:\n{result.stdout}\n{result.stderr}')
    return result.stdout


def manifest_package(text):
    return re.search(r'package="([^"]+)"', text).group(1)


def framework_attrs():
    dump = run('aapt2', 'dump', 'resources', FRAMEWORK)
    return set(re.findall(r'\battr/(\w+)', dump))


def too_new(folder):
    version = re.search(r'-v(\d+)$', folder)
    return version is not None and int(version.group(1)) > 29


def extract_aar(aar, dest, known_attrs):
    """Copies the AAR's res/ without folders above v29; rewrites macros and attrs that API 29 lacks."""
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        for name in names:
            if too_new(name.split('/')[1]):
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as out:
                out.write(z.read(name))
    files = glob.glob(os.path.join(dest, 'res', '*', '*.xml'))
    macros = {}
    for path in files:
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    for path in files:
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known_attrs else
                     f'<attr name="android_{m.group(1)}" format="{"float" if m.group(1) == "lStar" else "reference"}"/>', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def r_packages_read(aars):
    """Packages whose R class some AAR code reads."""
    found = set()
    pattern = re.compile(rb'([a-z][a-z0-9_]*(?:/[a-zA-Z0-9_]+)+)/R\$')
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for jar in [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                with zipfile.ZipFile(io.BytesIO(z.read(jar))) as classes:
                    for entry in classes.namelist():
                        if entry.endswith('.class'):
                            found.update(m.decode().replace('/', '.') for m in pattern.findall(classes.read(entry)))
    return found


def hand_written_r():
    """(type, field) -> id of every int field of the project's R.java files, and their packages."""
    ids, packages = {}, set()
    for path in glob.glob(os.path.join(MAIN, 'java', '**', 'R.java'), recursive=True):
        text = open(path, encoding='utf-8').read()
        packages.add(re.search(r'^package ([\w.]+);', text, re.M).group(1))
        for block in re.split(r'public static final class ', text)[1:]:
            kind = block.split()[0]
            if kind == 'styleable':
                continue
            for field, value in re.findall(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', block):
                ids[(kind, field)] = '0x%08x' % int(value, 0)
    return ids, packages


def link(flats, packages, stable, out_apk, emit, java):
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--auto-add-overlay', '--manifest', MANIFEST,
           '--emit-ids', emit, '-o', out_apk]
    if packages:
        cmd += ['--extra-packages', ':'.join(sorted(packages))]
    if stable:
        cmd += ['--stable-ids', stable]
    if java:
        cmd += ['--java', java]
    assets = os.path.join(MAIN, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for flat in flats:
        cmd += ['-R', flat]
    run(*cmd)


def main():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    libraries = [a for a in aars if not os.path.basename(a).startswith('androidx.test')]
    stamp = '\n'.join(os.path.basename(a) for a in libraries)
    stamp_file = os.path.join(WORK, 'libraries.txt')
    flat_dir = os.path.join(WORK, 'flat')
    if not os.path.exists(stamp_file) or open(stamp_file).read() != stamp:
        shutil.rmtree(WORK, ignore_errors=True)
        os.makedirs(flat_dir)
        known_attrs = framework_attrs()
        aar_packages = {}
        for aar in libraries:
            name = os.path.basename(aar)[:-4]
            with zipfile.ZipFile(aar) as z:
                aar_packages[name] = manifest_package(z.read('AndroidManifest.xml').decode('utf-8'))
                has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
            if has_res:
                dest = os.path.join(WORK, 'aar-res', name)
                extract_aar(aar, dest, known_attrs)
                run('aapt2', 'compile', '--dir', os.path.join(dest, 'res'), '-o', os.path.join(flat_dir, name + '.zip'))
        read = r_packages_read(libraries)
        with open(os.path.join(WORK, 'packages.txt'), 'w') as out:
            out.write('\n'.join(sorted(p for p in set(aar_packages.values()) if p in read)))
        with open(os.path.join(WORK, 'all-packages.txt'), 'w') as out:
            out.write('\n'.join(sorted(set(aar_packages.values()))))
        with open(stamp_file, 'w') as out:
            out.write(stamp)
    packages = set(open(os.path.join(WORK, 'packages.txt')).read().split())
    all_packages = set(open(os.path.join(WORK, 'all-packages.txt')).read().split())
    sources = ' '.join(open(p, encoding='utf-8').read() for p in glob.glob(os.path.join(MAIN, 'java', '**', '*.*'), recursive=True))
    packages |= {p for p in set(re.findall(r'\b([a-z][\w]*(?:\.[a-z][\w]*)+)\.R\b', sources)) if p in all_packages}

    flats = sorted(glob.glob(os.path.join(flat_dir, '*.zip')))
    res = os.path.join(MAIN, 'res')
    app_flat = os.path.join(WORK, 'app.zip')
    if os.path.isdir(res) and os.listdir(res):
        if os.path.exists(app_flat):
            os.remove(app_flat)
        run('aapt2', 'compile', '--dir', res, '-o', app_flat)
        flats.append(app_flat)

    own = manifest_package(open(MANIFEST, encoding='utf-8').read())
    ids, own_packages = hand_written_r()
    packages -= own_packages | {own}
    # Project packages whose R the code reads but that have no hand-written R.java: aapt2 writes theirs.
    packages |= set(re.findall(r'\b((?:com\.melvonor|fr\.cyralin)[\w.]*)\.R\b', sources)) - own_packages - {own}
    for path in glob.glob(os.path.join(MAIN, 'java', '**', '*.kt'), recursive=True):
        text = open(path, encoding='utf-8').read()
        if re.search(r'(?<![\w.])R\.\w', text) and not re.search(r'^import [\w.]+\.R( as R)?$', text, re.M):
            packages.add(re.search(r'^package ([\w.]+)', text, re.M).group(1))
    packages -= own_packages | {own}
    apk = os.path.join(WORK, 'res.apk')
    emitted = os.path.join(WORK, 'emitted-ids.txt')
    link(flats, packages, None, apk, emitted, None)
    stable = []
    for line in open(emitted):
        match = re.match(r'[\w.]+:(\w+)/(\S+) = ', line)
        if match and match.group(1) != 'styleable':
            kind, name = match.groups()
            value = ids.get((kind, name.replace('.', '_')))
            if value:
                stable.append(f'{own}:{kind}/{name} = {value}')
    stable_file = os.path.join(WORK, 'stable-ids.txt')
    with open(stable_file, 'w') as out:
        out.write('\n'.join(stable) + '\n')
    gen = os.path.join(WORK, 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    link(flats, packages, stable_file, apk, emitted, gen)

    out_dir = os.path.join(TARGET, 'generated-sources', 'aapt-r')
    shutil.rmtree(out_dir, ignore_errors=True)
    for package in packages:
        source = os.path.join(gen, *package.split('.'), 'R.java')
        dest = os.path.join(out_dir, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        text = re.sub(r'/\*\*.*?\*/\s*', '', open(source, encoding='utf-8').read(), flags=re.S)
        open(dest, 'w', encoding='utf-8').write(text)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as out:
        out.write(f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\nandroid_custom_package={own}\n')


if __name__ == '__main__':
    main()
