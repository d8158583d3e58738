#!/bin/sh
# The start (README "Start"): builds if needed, starts the replacement server with the seed file on
# PORT (default 8931) as its own process, then runs the app under Robolectric from its manifest
# (com.dallevex.top.start.StartRun): prints each activity reached and saves a screenshot of each
# under target/start/ (the app's log: log.txt, the server's: server.log). Usage: ./start.sh [PORT] [LAUNCHES]
set -e
cd "$(dirname "$0")"
PORT=${1:-8931}
LAUNCHES=${2:-2}  # 2: a first launch, then a later one in the same process
if [ ! -f target/start.cp ] || [ -n "$(find pom.xml build/*/pom.xml build/not-yet-built.txt src stubs -newer target/start.cp -print -quit)" ]; then
    mvn -B -q package -DskipTests dependency:build-classpath -Dmdep.outputFile="$PWD/target/start.cp"
    touch target/start.cp
fi
CP="target/test-classes:target/classes:$(cat target/start.cp)"
rm -rf target/start && mkdir -p target/start
java -cp "$CP" com.dallevex.stubserver.StubServer "$PORT" stubs/seed/seed.json > target/start/server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
until grep -q "stub server on" target/start/server.log; do
    kill -0 $SERVER 2>/dev/null || { cat target/start/server.log; exit 1; }
    sleep 0.2
done
java -cp "$CP" -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=target/start/log.txt -Dtop.server="http://localhost:$PORT" \
    -Dtop.server.external=true -Dtop.launches="$LAUNCHES" org.junit.runner.JUnitCore com.dallevex.top.start.StartRun
