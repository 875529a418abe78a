#!/usr/bin/env bash
# Unpacks every AAR dependency (listed by the build in target/deps.txt) into target/aar/<name>/ and puts its
# classes.jar and libs/*.jar on the class path by extracting them into target/classes (for javac and the tests) and
# target/aar-classes (for kotlinc, which won't read library classes from its own output folder).
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/aar target/classes target/aar-classes
grep '\.aar$' target/deps.txt | while read -r aar; do
  name=$(echo "${aar%.aar}" | sed "s|.*/repository/||; s|/|.|g")
  dir=target/aar/$name
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -x 'META-INF/*' -d target/classes
    unzip -q -o "$jar" -x 'META-INF/*' -d target/aar-classes
  done
  touch "$dir/.done"
done
