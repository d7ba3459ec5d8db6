#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase process-classes, after kotlinc and javac). ARouter's route tables
# (com.alibaba.android.arouter.routes.ARouter$$...$$app) are made by arouter-compiler 1.5.2 from the @Route
# annotations of the build's classes: javac hands the compiled @Route classes (Kotlin and Java alike) to the
# processor by name, and compiles the tables it writes into target/classes.
# The processor jar and arouter-api's classes are used as Jetifier would leave them for an AndroidX app
# (tools/JetifyArouter.java).
#   $1 = project base dir   $2 = local Maven repository   $3 = compile class path
set -euo pipefail
cd "$1"
R=$2; CP=$3; T=$PWD/target/arouter
G=target/generated-sources/arouter
# the tables of the previous build go first (their classes may be gone)
if [ -d "$G" ]; then
  find "$G" -name '*.java' | while read -r f; do r=${f#$G/}; rm -f "target/classes/${r%.java}.class"; done
  rm -rf "$G"
fi
mkdir -p "$T" "$G"
if [ ! -f "$T/arouter-compiler.jar" ]; then
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" tools/JetifyArouter.java "$R/com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.jar" "$T/arouter-compiler.jar"
fi
"${JAVA_HOME:+$JAVA_HOME/bin/}java" tools/JetifyArouter.java target/classes/com/alibaba/android/arouter
pp="$T/arouter-compiler.jar"
for j in com/alibaba/arouter-annotation/1.0.6/arouter-annotation-1.0.6.jar \
         com/squareup/javapoet/1.8.0/javapoet-1.8.0.jar \
         org/apache/commons/commons-lang3/3.5/commons-lang3-3.5.jar \
         org/apache/commons/commons-collections4/4.1/commons-collections4-4.1.jar \
         com/alibaba/fastjson/1.2.69/fastjson-1.2.69.jar; do
  pp="$pp:$R/$j"
done
# each class annotated with @Route: its package + the class declared after the annotation
find -L target/src \( -name '*.kt' -o -name '*.java' \) -print0 | { xargs -0 -r grep -l '^ *@Route(' || true; } \
  | while read -r f; do
      awk '/^package /{p=$2; sub(/;$/, "", p)} /^ *@Route\(/{r=1; next}
           r && match($0, /(class|object) +[A-Za-z0-9_]+/){
             s=substr($0, RSTART, RLENGTH); sub(/^(class|object) +/, "", s); print p "." s; r=0 }' "$f"
    done | sort -u > "$T/routes.txt"
[ -s "$T/routes.txt" ] || exit 0
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -processorpath "$pp" -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor \
  -AAROUTER_MODULE_NAME=app -implicit:none -cp "$CP" -d target/classes -s "$G" \
  $(cat "$T/routes.txt")
