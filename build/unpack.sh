#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that maven-dependency-plugin copied (their classes
# into target/classes, the test ones into target/test-classes), then packages the manifest and the
# resources with aapt into target/resources.ap_ (which Robolectric loads) and compiles the libraries' R.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
x=target/aar-x res=() pkgs=()
rm -rf $x target/r; mkdir -p $x target/r
for aar in target/aar/*.aar target/aar-test/*.aar; do
  d=$x/$(basename "$aar" .aar) out=target/classes
  [[ $aar == */aar-test/* ]] && out=target/test-classes
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$jar" -d $out; done
  if [[ $out == target/classes && -d $d/res ]]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
# aapt v1 reads neither <id name="x"/> nor android:lStar (API 31)
find $x -path '*/res/values*' -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|g' -e '/android:lStar/d' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J target/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The app's own R.java is hand-written (src/main/java); aapt's copy of it would clash.
rm target/r/org/talsalin/idealog/R.java
javac -nowarn --release 17 -d target/classes $(find target/r -name R.java)
