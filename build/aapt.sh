#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt, together with the resources of the AARs the pom
# unzipped into target/aar/, and writes R.java for the app, a small R for every library package
# (its inner classes extend the app's), and target/aapt/resources.ap_ for Robolectric.
# Usage: aapt.sh <basedir> <target dir> <app package>
set -euo pipefail
base=$1; target=$2; pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt.sh: aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "aapt.sh: $fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

out=$target/aapt; gen=$target/generated-sources/r
rm -rf "$out" "$gen"; mkdir -p "$out/res" "$gen"
sets=()
copy_res() { # name, res dir
  local dst=$out/res/$1
  cp -r "$2" "$dst"
  # dynamic-colour and other API 30+ resources: aapt's API-29 framework lacks their attributes
  find "$dst" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  sets+=(-S "$dst")
}
copy_res app "$base/src/main/res"
libpkgs=()
for d in "$target"/aar/*/; do
  n=$(basename "$d")
  p=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml" 2>/dev/null || true)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && libpkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && copy_res "$n" "$d/res"
done

# rewrites of what aapt1 can't read (BUILD-NOTES table)
perl -0777 -i -pe '
  s/<id\s+name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g;
  s{(<attr\b[^>]*>)}{ my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;
  s/<dimen\s+name=("[^"]*")>([^<]*%)<\/dimen>/<item name=$1 type="dimen">$2<\/item>/g;
  s/\s+android:lStar="[^"]*"//g;
  s/<attr\s+name="android:lStar"\s*\/>//g;
' $(find "$out/res" -name '*.xml')
# macros: collect, substitute (nested up to 5 rounds), delete
macros=$out/macros.txt
perl -0777 -ne 'while (/<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/g) { print "$1\t$2\n" }' \
  $(grep -rl '<macro' "$out/res" || true) /dev/null > "$macros"
if [ -s "$macros" ]; then
  files=$(grep -rl -e '@macro/' -e '<macro' "$out/res" || true)
  [ -n "$files" ] && perl -0777 -i -pe '
    BEGIN { local $/ = "\n"; open my $f, "<", "'"$macros"'"; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
    for my $i (1..5) { s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
    s/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>//g;
  ' $files
fi
# forward references to ids outside values*/
find "$out/res" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 perl -i -pe 's/"\@id\//"\@+id\//g'

cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$out/AndroidManifest.xml" -I "$fw" "${sets[@]}" "${assets[@]}" \
  -J "$gen" --custom-package "$pkg" -F "$out/resources.ap_" > "$out/aapt.log" 2>&1 || { cat "$out/aapt.log" >&2; exit 1; }

rjava=$gen/${pkg//.//}/R.java
# inner classes open to the library R classes; lStar index for ColorStateListItem (see BUILD-NOTES)
perl -i -pe 's/public static final class (\w+) \{/public static class $1 {/' "$rjava"
idx=$(perl -ne 'print $1 if /ColorStateListItem_lStar\s*=\s*(\d+);/' "$rjava")
[ -n "$idx" ] && perl -i -pe 's/(public static (final )?int ColorStateListItem_lStar\s*=\s*\d+;)/$1\n        public static final int ColorStateListItem_android_lStar = '"$idx"';/' "$rjava"
classes=$(perl -ne 'print "$1\n" if /^    public static class (\w+) \{/' "$rjava")
for p in $(printf '%s\n' "${libpkgs[@]}" | sort -u); do
  f=$gen/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $pkg.R.$c {}"; done
    echo "}"; } > "$f"
done
