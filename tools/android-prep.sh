#!/usr/bin/env bash
# android-prep.sh BASEDIR BUILDDIR APP_PACKAGE "OWN_R_PACKAGES"   (exec-maven-plugin, generate-sources)
# Unpacks the AARs' classes into the class path, runs Debian's aapt over the app's and the libraries'
# resources, writes R for the app, for the app's other packages and for each library, and Robolectric's
# test_config.properties.
set -euo pipefail
shopt -s nullglob
B=$1; T=$2; PKG=$3; OWN=${4:-}
FW=/usr/share/android-framework-res/framework-res.apk
X="$T/aar/x"; GEN="$T/generated-sources/r"
rm -rf "$X" "$GEN"
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$GEN"
unpack() { # AAR CLASSES_DIR
  local d="$X/$(basename "$1" .aar)" j
  mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}
res=(-S "$B/src/main/res")
for aar in "$T"/aar/main/*.aar; do
  unpack "$aar" "$T/classes"
  d="$X/$(basename "$aar" .aar)"
  if [ -d "$d/res" ]; then
    # aapt v1 rejects: <id name=".."/>, a format on android: attrs (values), forward "@id/" refs (layouts)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
done
for aar in "$T"/aar/test/*.aar; do unpack "$aar" "$T/test-classes"; done
assets=(); if [ -d "$B/src/main/assets" ]; then assets=(-A "$B/src/main/assets"); fi
# first -S wins: app resources override library ones
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$FW" \
  -J "$GEN" --output-text-symbols "$T" -F "$T/resources.ap_"
# the app's other packages share the app's resources
for p in $OWN; do
  out="$GEN/${p//.//}/R.java"; mkdir -p "$(dirname "$out")"
  sed "s/^package .*;/package $p;/" "$GEN/${PKG//.//}/R.java" > "$out"
done
python3 - "$X" "$T/R.txt" "$GEN" <<'PY'
import glob, os, re, sys
x, app_rtxt, gen = sys.argv[1:]
ids = {}
for line in open(app_rtxt):
    kind, typ, name, val = line.rstrip('\n').split(' ', 3)
    ids[(typ, name)] = (kind, val)
for rtxt in sorted(glob.glob(os.path.join(x, '*', 'R.txt'))):
    if os.path.getsize(rtxt) == 0:
        continue
    man = open(os.path.join(os.path.dirname(rtxt), 'AndroidManifest.xml')).read()
    pkg = re.search(r'package="([^"]+)"', man).group(1)
    types = {}
    for line in open(rtxt):
        kind, typ, name, _ = line.rstrip('\n').split(' ', 3)
        if (typ, name) in ids:
            k, v = ids[(typ, name)]
            types.setdefault(typ, []).append(f'    public static final {k} {name} = {v};')
    out = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, fields in types.items():
            f.write(f'  public static final class {typ} {{\n' + '\n'.join(fields) + '\n  }\n')
        f.write('}\n')
PY
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
