#!/usr/bin/env bash
# Called by pom.xml in generate-sources. Unpacks each AAR's classes where both compilers see them
# (test-only AARs into target/test-classes), links the resources with Debian's aapt2 into
# target/resources.ap_, writes the app's R and, for each library package, an R with the linked ids.
set -euo pipefail
cd "$(dirname "$0")"
T=target; W=$T/aar; GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $W $T/classes $T/test-classes
rm -rf $GEN; mkdir -p $GEN
main=$(tr ':' '\n' < $T/aars-main.txt)
libs=(); dirs=()
for aar in $(tr ':' '\n' < $T/aars-all.txt); do
  d=$W/$(basename "$aar" .aar)
  grep -qxF "$aar" <<< "$main" && out=$T/classes || out=$T/test-classes
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  fi
  # Outside the unpack step, so that a run stopped before aapt2 finished compiles them next time.
  if [ -d "$d/res" ] && [ ! -f "$d/res.zip" ]; then aapt2 compile --dir "$d/res" -o "$d/res.zip"; fi
  [ $out = $T/classes ] || continue
  # Maven lists direct dependencies first: the last -R wins, so they go after what they build on.
  [ -f "$d/res.zip" ] && libs=(-R "$d/res.zip" "${libs[@]}")
  dirs+=("$d")
done
aapt2 compile --dir src/main/res -o $W/app.zip
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I $FW "${libs[@]}" -R $W/app.zip \
  -A src/main/assets --java $GEN --output-text-symbols $T/R.txt -o $T/resources.ap_
rm -f $W/*.names
for d in "${dirs[@]}"; do
  [ -f "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  awk '{print $2" "$3}' "$d/R.txt" >> "$W/$pkg.names"
done
for f in $W/*.names; do
  pkg=$(basename "$f" .names); mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" 'NR == FNR { want[$0]; next }
    ($2 " " $3) in want {
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); d = "int[] " $3 " = " v } else d = "int " $3 " = " $4
      body[$2] = body[$2] "    public static final " d ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
    }' "$f" $T/R.txt > "$GEN/${pkg//.//}/R.java"
done
