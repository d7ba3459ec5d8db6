#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR to target/aars/main (compile+runtime scope) and target/aars/test.
#   $1 = project base dir   $2 = extra R packages, colon-separated (e.g. com.example.base)
# 1. Each AAR's classes.jar is extracted into target/classes (test AARs: target/test-classes),
#    which kotlinc, javac and surefire already have on their class paths.
# 2. aapt compiles src/main/res + every AAR's res/ against Debian's framework-res.apk into
#    target/src/**/R.java (app package, extra packages, each AAR's package)
#    and target/aapt/resources.ap_ (resources.arsc + binary manifest) for Robolectric.
set -euo pipefail
cd "$1"
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: needs Debian packages aapt, android-framework-res, unzip (tools/setup-debian.sh)" >&2
  exit 1
fi
mkdir -p "$T/classes" "$T/test-classes" "$T/aapt"

# 0. The build's source set: every file under src/main/java but those listed in pending.txt,
#    and stubs/, linked into target/src, the one folder that kotlinc and javac compile (R.java goes there too).
rm -rf "$T/src"; mkdir -p "$T/src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./#src/main/java/#' | sort) \
  | grep -vxF -f <(grep -v '^#' pending.txt 2>/dev/null | sed '/^$/d'; echo /dev/null) \
  | while read -r f; do
      d=$T/src/${f#src/main/java/}; mkdir -p "${d%/*}"; ln -s "$PWD/$f" "$d"
    done
if [ -d stubs ]; then cp -rs "$PWD/stubs/." "$T/src/"; fi

pkgs=${2:-}; res=()
for scope in main test; do
  classes=$T/classes; [ $scope = test ] && classes=$T/test-classes
  for aar in "$T"/aars/$scope/*.aar; do
    [ -f "$aar" ] || continue   # (no AAR in this scope)
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$classes"; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi; done
    if [ $scope = main ]; then
      # dokitx (a debug tool that one debug fragment extends) brings ~800 resources that no job shows
      if [ -d "$d/res" ] && [[ $d != */dokitx-* ]]; then
        # AARs are written for aapt2; what the old aapt rejects:
        #   <id name="x"/>  -> <item type="id" name="x"/>
        #   <attr name="android:y" format="..."/> (framework attr re-declared) -> drop format
        #   android:lStar (API 31, core >= 1.7) is unknown to the API-29 framework-res -> drop
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' \
          -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
          -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
          -e '/<attr name="android:lStar" *\/>/d' {} +
        #   a forward "@id/x" in a layout (aapt1 reads attributes in order) -> "@+id/x"
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res+=(-S "$d/res")
      fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      if [ -n "$pkg" ]; then pkgs="$pkgs:$pkg"; fi
    fi
  done
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# The first -S wins on conflicts; --auto-add-overlay lets the AAR dirs add new resources.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res[@]}" \
  --extra-packages "${pkgs#:}" \
  -J "$T/src" -F "$T/aapt/resources.ap_"

# ... and give androidx.core the R field it reads for android:lStar (no-op for core < 1.7)
for f in $(grep -rl --include=R.java 'ColorStateListItem_lStar' "$T/src"); do
  sed -i -E 's/^( *public static final int )ColorStateListItem_lStar( *= *[0-9]+;)/&\n\1ColorStateListItem_android_lStar\2/' "$f"
done
