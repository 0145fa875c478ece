#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied under target/aar,
# puts their classes into target/classes (test AARs into target/aar/test-classes), and links the app's res/
# with every AAR's res/ through Debian's aapt into R classes and target/app.ap_, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="co.belrabex.hypersnapsdk:com.adda52.poker:com.a23.rsts"

unpack() { # aar, folder
  local aar=$1 dir=$2
  [ -f "$dir/.done" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && unzip -q -o "$OLDPWD/$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' 'libs/*.jar' 2>/dev/null || true)
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" \( -path '*/values*/*.xml' -o -path '*/color*/*.xml' -o -path '*/layout*/*.xml' -o -path '*/drawable*/*.xml' \) \
      -exec sed -i -E -e 's#<attr name="android:lStar"[[:space:]]*/>##g' -e 's# android:lStar="[^"]*"##g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
}

classes_into() { # folder, target classes folder
  local dir=$1 out=$2 jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    (cd "$out" && unzip -q -o "$OLDPWD/$jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true)
  done
}

mkdir -p "$T/classes" "$T/aar/test-classes" "$T/generated-sources/r"
res_args=() extra=()
for aar in "$T"/aar/main/*.aar; do
  dir="$T/aar/x/$(basename "$aar" .aar)"
  new=0; [ -f "$dir/.done" ] || new=1
  unpack "$aar" "$dir"
  if [ $new = 1 ] || [ ! -f "$T/classes/.aar-classes" ]; then classes_into "$dir" "$T/classes"; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    extra+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
touch "$T/classes/.aar-classes"
for aar in "$T"/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  dir="$T/aar/x/$(basename "$aar" .aar)"
  unpack "$aar" "$dir"
  classes_into "$dir" "$T/aar/test-classes"
done

# Link only when the app's resources or manifest changed since the last link.
if [ ! -f "$T/app.ap_" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml scripts -newer "$T/app.ap_" -print -quit)" ]; then
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  packages=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
  aapt package -f -m --auto-add-overlay --non-constant-id -J "$T/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I "$FRAMEWORK" \
    --extra-packages "$APP_PACKAGES:$packages" -F "$T/app.ap_"
fi

# The sources that are in the build: src/main/java less the files that pom.xml lists as out of the build.
rm -rf "$T/src"; mkdir -p "$T/src"; cp -rs "$PWD/src/main/java/." "$T/src/"
for f in ${OUT_OF_BUILD:-}; do rm -f "$T/src/$f"; done
