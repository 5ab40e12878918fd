#!/usr/bin/env python3
"""Build step that Gradle's Android plugin would do: unpacks the AARs that Maven copied into
target/aar, puts their classes on the class paths, links the app's and the libraries' resources
with Debian's aapt (R for the app, one R per library package, the resource apk that Robolectric
reads) and merges the libraries' manifest entries into the app manifest.
Usage: android_build.py <target dir>"""
import glob
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ET.register_namespace('android', ANDROID)
ET.register_namespace('tools', TOOLS)

target = os.path.abspath(sys.argv[1])
gen = os.path.join(target, 'generated-sources', 'android')
work = os.path.join(target, 'aar-unpacked')
apk = os.path.join(target, 'app-resources.apk')
stamp = os.path.join(target, 'aar-unpacked.stamp')
inputs = ['src/main/AndroidManifest.xml', __file__] + glob.glob('src/main/res/**', recursive=True) \
    + glob.glob(os.path.join(target, 'aar', '*', '*.aar'))
if os.path.exists(stamp) and os.path.exists(apk) and os.path.getmtime(stamp) > max(map(os.path.getmtime, inputs)):
    sys.exit(0)

compile_aars = {os.path.basename(p) for p in glob.glob(os.path.join(target, 'aar', 'compile', '*.aar'))}
all_aars = sorted(glob.glob(os.path.join(target, 'aar', 'all', '*.aar')))


def extract_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', entry):
                continue
            out = os.path.join(dest, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(entry))


def fix_res(res_dir):
    """Debian's aapt (v1, API 29 framework) rejects some newer AAR resource syntax."""
    for path in glob.glob(os.path.join(res_dir, '**', '*.xml'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
        new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item name="\1" type="id"/>', new)
        new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', new)
        if os.sep + 'layout' in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def plain(element, package):
    """Drops tools: attributes and makes class names relative to the library absolute."""
    for key in list(element.attrib):
        if key.startswith('{%s}' % TOOLS):
            del element.attrib[key]
        elif key == '{%s}name' % ANDROID and element.attrib[key].startswith('.'):
            element.attrib[key] = package + element.attrib[key]
    for child in element:
        plain(child, package)
    return element


manifest = ET.parse('src/main/AndroidManifest.xml')
app_package = manifest.getroot().get('package')
application = manifest.getroot().find('application')
res_dirs = [os.path.abspath('src/main/res')]
libraries = {}
for aar in all_aars:
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    classes = os.path.join(target, 'classes' if os.path.basename(aar) in compile_aars else 'test-classes')
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            extract_jar(jar, classes)
    if os.path.isdir(os.path.join(out, 'res')):
        fix_res(os.path.join(out, 'res'))
        res_dirs.append(os.path.join(out, 'res'))
    lib_manifest = os.path.join(out, 'AndroidManifest.xml')
    text = open(lib_manifest, encoding='utf-8').read().replace('${applicationId}', app_package)
    lib_root = ET.fromstring(text)
    package = lib_root.get('package')
    for permission in lib_root.findall('uses-permission'):
        if not any(p.get('{%s}name' % ANDROID) == permission.get('{%s}name' % ANDROID)
                   for p in manifest.getroot().findall('uses-permission')):
            manifest.getroot().insert(0, plain(permission, package))
    lib_application = lib_root.find('application')
    if lib_application is not None:
        for child in lib_application:
            child = plain(child, package)
            same = [c for c in application if c.tag == child.tag and c.get('{%s}name' % ANDROID) == child.get('{%s}name' % ANDROID)]
            if same:
                same[0].extend(child)
            else:
                application.append(child)
    if os.path.exists(os.path.join(out, 'R.txt')):
        libraries.setdefault(package, []).append(os.path.join(out, 'R.txt'))

merged = os.path.join(target, 'AndroidManifest.xml')
manifest.write(merged, encoding='utf-8', xml_declaration=True)
os.makedirs(gen, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', merged]
for res in res_dirs:
    command += ['-S', res]
command += ['-I', FRAMEWORK, '-J', gen, '--output-text-symbols', target, '-F', apk]
subprocess.run(command, check=True)

symbols = {}
for line in open(os.path.join(target, 'R.txt'), encoding='utf-8'):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    symbols[(rtype, name)] = (kind, value)

for package, r_files in libraries.items():
    if package == app_package:
        continue
    types = {}
    for r_file in r_files:
        for line in open(r_file, encoding='utf-8'):
            kind, rtype, name, _ = line.rstrip('\n').split(' ', 3)
            key = (rtype, name)
            if key not in symbols and rtype == 'styleable' and '_android_' in name:
                key = (rtype, name.replace('_android_', '_'))
            if key in symbols:
                types.setdefault(rtype, {})[name] = symbols[key]
    body = ['package %s;' % package, '', 'public final class R {']
    for rtype, fields in sorted(types.items()):
        body.append('  public static final class %s {' % rtype)
        for name, (kind, value) in sorted(fields.items()):
            body.append('    public static final %s %s = %s;' % (kind, name, value))
        body.append('  }')
    body.append('}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('\n'.join(body) + '\n')

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w', encoding='utf-8') as f:
    f.write('android_resource_apk=%s\n' % apk)
open(stamp, 'w').close()
