#!/bin/sh
# Android library code + resources for a plain Maven build; exec-maven-plugin runs it in generate-sources.
# usage: android-res.sh <project.basedir> <project.build.directory> <app package>
# in:  target/aars/*.aar (compile/runtime AARs) and target/test-aars/*.aar (test-only AARs), both copied
#      there by maven-dependency-plugin; src/main/AndroidManifest.xml; src/main/res; src/main/assets
# out: AAR classes in target/classes (test AARs: target/test-classes), R.java in target/generated-sources/r,
#      target/resources.ap_, and target/test-classes/com/android/tools/test_config.properties for Robolectric
set -eu
base=$1 out=$2 pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk    # Debian's framework resources (API 29)
aars=$out/aar gen=$out/generated-sources/r cfg=$out/test-classes/com/android/tools
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$fw" ] ||
  { echo "android-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p "$out/classes" "$aars" "$gen" "$cfg"

cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
PROPS

# 1. unpack each AAR once; its classes.jar and libs/*.jar go into the class output directory
for a in "$out"/aars/*.aar "$out"/test-aars/*.aar; do
  [ -f "$a" ] || continue
  d=$aars/$(basename "$a" .aar)
  if [ "$d" -nt "$a" ]; then continue; fi
  case $a in */test-aars/*) classes=$out/test-classes;; *) classes=$out/classes;; esac
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  case $a in */test-aars/*) rm -rf "$d/res";; esac       # test AARs: code only
  [ -d "$d/res" ] || continue
  # 2. library res for aapt 1 and an API-29 framework: drop res/*-v30+ and rewrite aapt2-only syntax
  find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  [ -s "$out/fw-attrs.txt" ] || aapt dump resources "$fw" |
    sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' > "$out/fw-attrs.txt"
  find "$d/res" -name '*.xml' | perl -e '
    my %fw = map { chomp; $_ => 1 } do { open my $f, "<", $ARGV[0] or die; <$f> };
    my @files = map { chomp; $_ } <STDIN>; my (%macro, %new);
    for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {
      open my $h, "<", $f or die; local $/; my $t = <$h>;
      $macro{$1} = $2 while $t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g;
    }
    for my $f (@files) {
      open my $h, "<", $f or die; my $t = do { local $/; <$h> }; close $h; my $o = $t;
      $t =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;                      # <macro>: inline it
      1 while $t =~ s{\@macro/(\w+)}{$macro{$1} // die "unknown macro $1 in $f\n"}ge;
      $t =~ s{<id name=}{<item type="id" name=}g;                            # <id name=x/>
      $t =~ s{<dimen name="([^"]+)">([-\d.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      # android: attrs in a styleable take no format; one newer than API 29 becomes a local attr android_X,
      # so the R.styleable.Foo_android_X field that the library code reads still exists
      $t =~ s{<attr (?:format="[^"]*" )?name="android:(\w+)"(?: format="[^"]*")?\s*/>}
             {$fw{$1} ? qq(<attr name="android:$1"/>) : ($new{$1} = qq(<attr name="android_$1"/>))}ge;
      $t =~ s{<item name="android:(\w+)">[^<]*</item>}{$fw{$1} ? $& : ""}ge;  # newer android: style items
      $t =~ s{\s+android:(\w+)="[^"]*"}{$fw{$1} ? $& : ""}ge;                  # newer android: xml attributes
      $t =~ s{="\@id/}{="\@+id/}g unless $f =~ m{/values[^/]*/};             # forward @id references
      if ($t ne $o) { open $h, ">", $f or die; print $h $t; close $h }
    }
    open my $n, ">", $ARGV[1] or die; print $n "$_\n" for sort keys %new;' "$out/fw-attrs.txt" "$d/compat-attrs.txt"
done

# 3. aapt only when an input changed (keeps R.java untouched, so javac has nothing to recompile)
if [ -f "$out/resources.ap_" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" \
     "$base/src/main/assets" "$aars" "$0" -newer "$out/resources.ap_" 2>/dev/null | head -1)" ]; then exit 0; fi
mkdir -p "$out/compat-res/values"
{ echo '<resources>'
  cat "$aars"/*/compat-attrs.txt 2>/dev/null | sort -u |
    sed 's/.*/  <attr name="android_&" format="reference|string|integer|boolean|color|float|dimension|fraction"\/>/'
  echo '</resources>'; } > "$out/compat-res/values/attrs.xml"
res="" libpkgs=""
for d in "$aars"/*/; do
  if [ -d "${d}res" ]; then res="$res -S ${d}res"; fi
  if [ -s "${d}R.txt" ]; then   # library with resource symbols: its code uses <package>.R
    libpkgs="$libpkgs $(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
assets=""; if [ -d "$base/src/main/assets" ]; then assets="-A $base/src/main/assets"; fi
rm -rf "$gen"; mkdir -p "$gen"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res -S "$out/compat-res" $assets \
  -I "$fw" -J "$gen" -F "$out/resources.ap_"

# 4. library R classes: one id space, so each library's R.<type> just extends the app's R.<type>
#    (library bytecode reads ids with getstatic, which also finds inherited fields)
appR=$gen/$(echo "$pkg" | tr . /)/R.java
sed -i 's/public static final class /public static class /' "$appR"
types=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$appR")
for p in $libpkgs; do
  if [ "$p" = "$pkg" ]; then continue; fi
  mkdir -p "$gen/$(echo "$p" | tr . /)"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $pkg.R.$t {}"; done
    echo "}"; } > "$gen/$(echo "$p" | tr . /)/R.java"
done
