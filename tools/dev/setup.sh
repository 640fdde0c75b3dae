#!/usr/bin/env bash
# Prepares target/dev for the development tools: the build's class path, the AAR classes and kotlinc's class path.
# Then: python3 tools/dev/fixpoint.py (finds what compiles), python3 tools/dev/update_pom.py (writes the excludes),
# python3 tools/dev/readme_left_out.py and readme_stubs.py (README lists); tools/dev/jc PATH... checks files against it.
set -euo pipefail
cd "$(dirname "$0")/../.."
mkdir -p target/dev
mvn -B -q generate-sources
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/dev/cp.txt
rm -rf target/dev/aar-classes; mkdir -p target/dev/aar-classes
for j in "$PWD"/target/aars/*/classes.jar "$PWD"/target/aars/*/libs/*.jar; do (cd target/dev/aar-classes && unzip -qo "$j"); done
mvn -B -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:2.2.21
R=${MAVEN_REPO:-$HOME/.m2/repository}
K="$R/org/jetbrains/kotlin"
echo "$K/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar:$K/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar:$K/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar:$K/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$K/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar:$R/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$R/org/jetbrains/annotations/13.0/annotations-13.0.jar" > target/dev/kotlinc-cp.txt
