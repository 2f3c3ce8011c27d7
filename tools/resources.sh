#!/usr/bin/env bash
# Compiles the app's and the AndroidX/Material libraries' resources with Debian's aapt (aapt1):
# unpacks every AAR of target/aars, merges their classes into target/aar-classes, writes the
# libraries' R classes into target/generated-sources/r, the resource APK target/resources.ap_ for
# Robolectric, and fails when the committed R.java and aapt's table disagree.
set -euo pipefail
T=$1
B=$(cd "$T/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
U=$T/aar-unpacked
GEN=$T/generated-sources/r
rm -rf "$U" "$T/aar-classes" "$GEN" "$T/rtxt"
mkdir -p "$U" "$T/aar-classes" "$GEN" "$T/rtxt"

resdirs=(-S "$B/src/main/res")
packages=()
for aar in "$T"/aars/*.aar; do
  d=$U/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/aar-classes"
  [ -d "$d/res" ] || continue
  # aapt1 rejects a few newer forms in the libraries' values: rewrite them.
  find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr name="android:lStar"\s*\/>/d' \
    -e 's#(<attr[^>]*name="android:[^"]+")[^>]*format="[^"]*"#\1#g' \
    -e 's#(<attr) format="[^"]*"([^>]*name="android:[^"]+")#\1\2#g'
  # Ids that the library's R.txt names but its values never declare (used as @id before @+id).
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    mkdir -p "$d/res/values"
    declared=$(cat "$d"/res/values*/*.xml 2>/dev/null | grep -o 'type="id" name="[^"]*"' | sed 's/.*name="//;s/"//' || true)
    {
      echo '<?xml version="1.0" encoding="utf-8"?><resources>'
      awk '$2=="id"{print $3}' "$d/R.txt" | sort -u | grep -vxF "$declared" | sed 's#.*#<item type="id" name="&"/>#' || true
      echo '</resources>'
    } > "$d/res/values/zz_ids.xml"
  fi
  resdirs+=(-S "$d/res")
done

extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$B/src/main/AndroidManifest.xml" "${resdirs[@]}" -I "$FRAMEWORK" \
  -J "$GEN" --custom-package "${packages[0]}" --extra-packages "$extra" \
  --output-text-symbols "$T/rtxt" -F "$T/resources.ap_"

# core reads ColorStateListItem_android_lStar, whose attribute aapt1 does not know.
find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -E \
  's#^(\s*)public static int ColorStateListItem_lStar = (\S+);#&\n\1public static int ColorStateListItem_android_lStar = \2;#'

# The committed R.java is the app's: every resource aapt made for it must have R.java's number.
python3 - "$B/src/main/java/at/kdv/ptwplant/R.java" "$T/rtxt/R.txt" <<'EOF'
import re, sys
java = open(sys.argv[1], encoding="utf-8").read()
pinned, kind = {}, None
for line in java.splitlines():
    m = re.search(r"class (\w+) \{", line)
    if m: kind = m.group(1)
    m = re.search(r"public static int (\S+) = (\d+);", line)
    if m: pinned[(kind, m.group(1))] = int(m.group(2))
table = {}
for line in open(sys.argv[2], encoding="utf-8"):
    p = line.split()
    if p[0] == "int" and p[1] != "styleable": table[(p[1], p[2])] = int(p[3], 16)
bad = [f"{k}/{n}: R.java {v:#x}, aapt {table.get((k, n), 0):#x}"
       for (k, n), v in pinned.items() if (k, n) in table and table[(k, n)] != v]
if bad:
    sys.exit("R.java and aapt's table disagree:\n" + "\n".join(bad))
EOF

mkdir -p "$T/test-classes/com/android/tools"
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
