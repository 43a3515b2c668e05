#!/usr/bin/env bash
# Starts the local stand-in backend (StubServer.java) in the background on 127.0.0.1:443,
# waits until it answers and writes its pid. Usage: bash stubs/server/start.sh [outDir]
# STUB_JAVA_OPTS may set e.g. -Dstub.accessSeconds=5 (access-token lifetime) or -Dstub.refreshSeconds=N.
set -euo pipefail
cd "$(dirname "$0")/../.."
OUT="${1:-target/stub-server}"
mkdir -p "$OUT"
if [ -f "$OUT/server.pid" ] && kill -0 "$(cat "$OUT/server.pid")" 2>/dev/null; then
  echo "stub server already running (pid $(cat "$OUT/server.pid"))"; exit 0
fi
if curl -sk -o /dev/null --max-time 3 https://127.0.0.1:443/; then
  echo "something already answers on 127.0.0.1:443 (a stub server without pid file?): stop it first"; exit 1
fi
nohup java ${STUB_JAVA_OPTS:-} stubs/server/StubServer.java "$OUT" >"$OUT/stdout.log" 2>&1 &
echo $! > "$OUT/server.pid"
for _ in $(seq 1 60); do
  if curl -sk -o /dev/null --resolve api.tour-portal.example:443:127.0.0.1 \
      https://api.tour-portal.example/wtcp-settings/public/client/findClient; then
    echo "stub server up (pid $(cat "$OUT/server.pid")); truststore $OUT/truststore.p12, password changeit"
    exit 0
  fi
  if ! kill -0 "$(cat "$OUT/server.pid")" 2>/dev/null; then
    echo "stub server failed to start:"; cat "$OUT/stdout.log"; rm -f "$OUT/server.pid"; exit 1
  fi
  sleep 1
done
echo "stub server did not answer within 60 s"; exit 1
