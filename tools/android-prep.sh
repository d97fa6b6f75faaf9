#!/usr/bin/env bash
# Runs in generate-sources (maven-antrun-plugin): args BASEDIR TARGET PACKAGE ANDROID_ALL_14_JAR
#  1. target/src-main: src/main/java less the paths in sources-left-out.txt (links to the files)
#  2. the AARs' classes.jar (and libs/*.jar) unzipped into target/classes, and nothing else there
#  3. R: aapt2 compiles src/main/res and each AAR's res/, links them with the merged manifest into
#     target/android/resources.ap_ and writes R.java for PACKAGE and one R.java per AAR package
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
base=$1 target=$2 pkg=$3 androidjar=$4
cd "$base"

# 1. sources, less what is left out
rm -rf "$target/src-main"
mkdir -p "$target/src-main"
out=$(mktemp)
grep -v '^\s*\(#\|$\)' sources-left-out.txt | sed 's|/*$||' > "$out" || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') |
  awk -v list="$out" 'BEGIN { while ((getline l < list) > 0) { sub(/^src\/main\/java\//, "", l); skip[l] = 1 } }
       { p = $0; keep = 1; while (p != "") { if (p in skip) { keep = 0; break } if (p !~ /\//) break; sub(/\/[^\/]*$/, "", p) } if (keep) print }' |
  while read -r f; do
    mkdir -p "$target/src-main/$(dirname "$f")"
    ln -s "$base/src/main/java/$f" "$target/src-main/$f"
  done
rm -f "$out"

# 2. AAR classes, once per set of AARs
aars=$(ls "$target"/aars/main/*.aar "$target"/aars/test/*.aar 2>/dev/null | sort)
stamp="$target/aar/.stamp"
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$aars" ] || [ ! -d "$target/classes/androidx" ] || [ ! -f "$target/aar/.files" ]; then
  rm -rf "$target/aar" "$target/classes"
  mkdir -p "$target/aar" "$target/classes"
  for a in $aars; do
    d="$target/aar/$(basename "$a" .aar)"
    mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' || [ $? -eq 11 ]; }
    done
  done
  echo "$aars" > "$stamp"
  (cd "$target/classes" && find . -type f | sort) > "$target/aar/.files"
else
  # classes of an earlier compile would stand beside the new ones: keep only the AARs' own
  (cd "$target/classes" && find . -type f | sort | comm -23 - "$target/aar/.files" | xargs -r rm -f)
fi

# 3. resources and R
res_stamp="$target/android/.res-stamp"
res_sum=$( (echo "$aars"; find src/main/res src/main/AndroidManifest.xml -type f 2>/dev/null | sort | xargs cat 2>/dev/null) | md5sum)
if [ ! -f "$res_stamp" ] || [ "$(cat "$res_stamp")" != "$res_sum" ] || [ ! -d "$target/generated-sources/r" ]; then
  work="$target/android/res"
  rm -rf "$work" "$target/generated-sources/r"
  mkdir -p "$work/flat" "$target/generated-sources/r"
  links=()
  for a in $aars; do
    d="$target/aar/$(basename "$a" .aar)"
    [ -d "$d/res" ] || continue
    n=$(basename "$d")
    # Debian's aapt2 does not know <macro>: inline each macro's value where it is used
    if grep -rqs '<macro' "$d/res"; then
      perl -e 'my @f = @ARGV; my %m; for my $f (@f) { open my $h, "<", $f; local $/; my $t = <$h>;
          while ($t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } }
        for my $f (@f) { open my $h, "<", $f; local $/; my $t = <$h>; close $h;
          $t =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; $t =~ s/\@macro\/([A-Za-z0-9_.]+)/$m{$1}/g;
          open $h, ">", $f; print $h $t; close $h }' $(grep -rls '<macro\|@macro/' "$d/res")
    fi
    aapt2 compile --dir "$d/res" -o "$work/flat/$n.zip" 2>&1 | grep -v '^\s*$' >&2 || true
    [ -f "$work/flat/$n.zip" ] && links+=(-R "$work/flat/$n.zip")
  done
  if [ -d src/main/res ]; then
    aapt2 compile --dir src/main/res -o "$work/flat/app.zip"
    links+=(-R "$work/flat/app.zip")
  fi
  # merged manifest: the app's, plus the activities that the test AARs declare
  manifest="$target/android/AndroidManifest.xml"
  extra=""
  for a in "$target"/aars/test/*.aar; do
    [ -f "$a" ] || continue
    m="$target/aar/$(basename "$a" .aar)/AndroidManifest.xml"
    [ -f "$m" ] && extra+=$(perl -0ne 'while (/(<activity\b[^>]*?\/>|<activity\b[^>]*[^\/]>.*?<\/activity>)/sg) { print "$1\n" }' "$m")
  done
  perl -0pe 'BEGIN { $x = shift @ARGV } s/(<\/application>)/$x\n$1/' "$extra" src/main/AndroidManifest.xml > "$manifest"
  aapt2 link -I "$androidjar" --manifest "$manifest" --auto-add-overlay "${links[@]}" \
    --custom-package "$pkg" --java "$target/generated-sources/r" \
    --output-text-symbols "$target/android/R.txt" -o "$target/android/resources.ap_" 2>&1 | grep -v "Unknown chunk type" >&2 || true
  [ -f "$target/android/resources.ap_" ] || { echo "aapt2 link failed" >&2; exit 1; }
  # one R per library package, with the final ids of the link
  for a in $aars; do
    d="$target/aar/$(basename "$a" .aar)"
    [ -s "$d/R.txt" ] || continue
    lp=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
    [ -n "$lp" ] && [ "$lp" != "$pkg" ] || continue
    dir="$target/generated-sources/r/${lp//.//}"
    [ -f "$dir/R.java" ] && continue
    mkdir -p "$dir"
    awk -v pkg="$lp" '
      NR == FNR { key = $2 " " $3; if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); val[key] = v } else val[key] = $4; next }
      { key = $2 " " $3; if (!(key in val)) next; t = $2
        if (!(t in seen)) { seen[t] = 1; order[++n] = t }
        body[t] = body[t] "    public static " ($1 == "int[]" ? "final int[] " $3 " = " val[key] : "final int " $3 " = " val[key]) ";\n" }
      END { print "package " pkg ";\npublic final class R {"; for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"; print "}" }
    ' "$target/android/R.txt" "$d/R.txt" > "$dir/R.java"
  done
  echo "$res_sum" > "$res_stamp"
fi

# 4. Robolectric's test config
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$target/android/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=$pkg
EOF
