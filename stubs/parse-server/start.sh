#!/usr/bin/env bash
# Stand-in backend: starts the real Parse Server (from npm) on a local PostgreSQL on this machine,
# on port 1337, and loads the demo data once. Safe to run again: what is up stays up.
set -euo pipefail
cd "$(dirname "$0")"

pg_ctlcluster 15 main status >/dev/null 2>&1 || pg_ctlcluster 15 main start
sql() { su postgres -c "psql -tAc \"$1\""; }
[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname='parse'")" = 1 ] || sql "CREATE ROLE parse LOGIN PASSWORD 'parse'"
[ "$(sql "SELECT 1 FROM pg_database WHERE datname='parse'")" = 1 ] || su postgres -c "createdb -O parse parse"

[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund

if ! curl -sf http://localhost:1337/parse/health >/dev/null; then
  nohup node_modules/.bin/parse-server config.js > parse-server.log 2>&1 &
  for _ in $(seq 60); do
    curl -sf http://localhost:1337/parse/health >/dev/null && break
    sleep 1
  done
  curl -sf http://localhost:1337/parse/health >/dev/null || { tail -20 parse-server.log; exit 1; }
fi
node load-demo-data.js
