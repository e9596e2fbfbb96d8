#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AAR libraries, puts their classes in
target/classes, compiles the app's and the libraries' resources with aapt into R.java and
target/resources.ap_, and writes the test config that Robolectric reads them from."""
import os
import re
import shutil
import subprocess
import zipfile

BASE = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def drop_format(match):
        tag = match.group(0)
        return re.sub(r'\s+format="[^"]*"', '', tag) if 'name="android:' in tag else tag
    text = re.sub(r'<attr\b[^>]*>', drop_format, text)

    def dedupe(match):
        seen = set()

        def once(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return attr.group(0)
        return re.sub(r'<attr\b[^>]*/>', once, match.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


def copy_res(src, dest):
    for root, _, files in os.walk(src):
        out_dir = os.path.join(dest, os.path.relpath(root, src))
        os.makedirs(out_dir, exist_ok=True)
        for name in files:
            path = os.path.join(root, name)
            if not name.endswith('.xml'):
                shutil.copy(path, out_dir)
                continue
            text = open(path, encoding='utf-8').read()
            if os.path.basename(root).startswith('values'):
                text = rewrite_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(out_dir, name), 'w', encoding='utf-8').write(text)


def main():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    aars = os.path.join(TARGET, 'aars')
    for name in sorted(os.listdir(aars)):
        unpacked = os.path.join(TARGET, 'aar', name[:-4])
        shutil.rmtree(unpacked, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            aar.extractall(unpacked)
        jar = os.path.join(unpacked, 'classes.jar')
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as classes_jar:
                classes_jar.extractall(classes)
        res = os.path.join(unpacked, 'res')
        if os.path.isdir(res) and os.listdir(res):
            rewritten = os.path.join(unpacked, 'res-aapt')
            copy_res(res, rewritten)
            res_dirs.append(rewritten)
            manifest = open(os.path.join(unpacked, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

    generated = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(generated, exist_ok=True)
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', generated,
               '-M', manifest, '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for res in res_dirs:
        command += ['-S', res]
    command += ['-I', FRAMEWORK, '--extra-packages', ':'.join(packages), '-F', apk]
    subprocess.run(command, check=True)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_resource_apk=%s\nandroid_merged_manifest=%s\n'
                  'android_custom_package=delhi.cnbchospital\n' % (apk, manifest))


main()
