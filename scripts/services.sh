#!/usr/bin/env bash
# Installs (when absent) and starts the services fwgj needs on this machine:
#   - MariaDB on 127.0.0.1:3306, database `fwgj` (utf8mb4), user fwgj/fwgj
#   - Redis   on 127.0.0.1:6379
#   - ffmpeg  (used by the FFmpegUtils stand-in for m3u8)
# Debian 12, run as root, no systemd needed: the servers are started directly.
# Idempotent: a second run finds everything installed and answering, and only
# re-applies the (harmless) database/user statements.
#
# Settings (environment, all optional):
#   DB_NAME (fwgj) DB_USER (fwgj) DB_PASSWORD (fwgj) DB_PORT (3306) REDIS_PORT (6379)
set -euo pipefail

DB_NAME="${DB_NAME:-fwgj}"
DB_USER="${DB_USER:-fwgj}"
DB_PASSWORD="${DB_PASSWORD:-fwgj}"
DB_PORT="${DB_PORT:-3306}"
REDIS_PORT="${REDIS_PORT:-6379}"
WAIT_SECONDS="${WAIT_SECONDS:-60}"

log() { echo "[services] $*"; }
die() { echo "[services] ERROR: $*" >&2; exit 1; }

[ "$(id -u)" -eq 0 ] || die "run as root"

# ---------------------------------------------------------------- packages
installed() { dpkg-query -W -f='${Status}' "$1" 2>/dev/null | grep -q 'install ok installed'; }

missing=()
for pkg in mariadb-server mariadb-client redis-server redis-tools ffmpeg; do
  installed "$pkg" || missing+=("$pkg")
done

if [ "${#missing[@]}" -gt 0 ]; then
  log "installing: ${missing[*]}"
  export DEBIAN_FRONTEND=noninteractive
  # Keep package scripts from starting daemons during the install (no init
  # system here); we start them ourselves below.
  made_policy=0
  if [ ! -e /usr/sbin/policy-rc.d ]; then
    printf '#!/bin/sh\nexit 101\n' > /usr/sbin/policy-rc.d
    chmod 755 /usr/sbin/policy-rc.d
    made_policy=1
  fi
  cleanup_policy() { [ "$made_policy" -eq 1 ] && rm -f /usr/sbin/policy-rc.d; return 0; }
  trap cleanup_policy EXIT
  # apt-get update only when the package lists cannot serve the install.
  if ! apt-get install -y -s --no-install-recommends "${missing[@]}" >/dev/null 2>&1; then
    log "apt-get update"
    apt-get update -qq
  fi
  if ! apt-get install -y -qq --no-install-recommends "${missing[@]}"; then
    # Stale lists (e.g. a superseded version) -> refresh once and retry.
    log "install failed, apt-get update and retry"
    apt-get update -qq
    apt-get install -y -qq --no-install-recommends "${missing[@]}"
  fi
  cleanup_policy
  trap - EXIT
fi

command -v ffmpeg >/dev/null || die "ffmpeg not found after install"

# ---------------------------------------------------------------- MariaDB
MYSQL_SOCKET=/run/mysqld/mysqld.sock
mariadb_up() { mariadb-admin --protocol=socket --socket="$MYSQL_SOCKET" -uroot ping >/dev/null 2>&1; }

if mariadb_up; then
  log "MariaDB already running"
else
  install -d -o mysql -g mysql -m 755 /run/mysqld
  install -d -o mysql -g adm -m 2750 /var/log/mysql
  if [ ! -d /var/lib/mysql/mysql ]; then
    log "initialising MariaDB data directory"
    mariadb-install-db --user=mysql --datadir=/var/lib/mysql --skip-test-db >/dev/null
  fi
  log "starting MariaDB (mysqld_safe) on 127.0.0.1:${DB_PORT}"
  # mysqld_safe runs mariadbd as user mysql (Debian config) and restarts it if it dies.
  setsid nohup mysqld_safe \
    --bind-address=127.0.0.1 --port="$DB_PORT" --socket="$MYSQL_SOCKET" \
    --log-error=/var/log/mysql/error.log \
    </dev/null >/dev/null 2>&1 &
  for _ in $(seq "$WAIT_SECONDS"); do
    mariadb_up && break
    sleep 1
  done
  mariadb_up || { tail -n 30 /var/log/mysql/error.log >&2 || true; die "MariaDB did not answer within ${WAIT_SECONDS}s"; }
  log "MariaDB is up"
fi

# Database and user (re-running these is harmless; the password is reset to DB_PASSWORD).
mariadb --protocol=socket --socket="$MYSQL_SOCKET" -uroot <<SQL
CREATE DATABASE IF NOT EXISTS \`${DB_NAME}\` CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS '${DB_USER}'@'localhost' IDENTIFIED BY '${DB_PASSWORD}';
CREATE USER IF NOT EXISTS '${DB_USER}'@'127.0.0.1' IDENTIFIED BY '${DB_PASSWORD}';
ALTER USER '${DB_USER}'@'localhost' IDENTIFIED BY '${DB_PASSWORD}';
ALTER USER '${DB_USER}'@'127.0.0.1' IDENTIFIED BY '${DB_PASSWORD}';
GRANT ALL PRIVILEGES ON \`${DB_NAME}\`.* TO '${DB_USER}'@'localhost';
GRANT ALL PRIVILEGES ON \`${DB_NAME}\`.* TO '${DB_USER}'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
mariadb -h127.0.0.1 -P"$DB_PORT" -u"$DB_USER" -p"$DB_PASSWORD" "$DB_NAME" -e 'SELECT 1' >/dev/null \
  || die "cannot log in as ${DB_USER} over TCP"
log "database '${DB_NAME}' ready (user ${DB_USER}@localhost / @127.0.0.1)"

# ---------------------------------------------------------------- Redis
redis_up() { [ "$(redis-cli -h 127.0.0.1 -p "$REDIS_PORT" ping 2>/dev/null)" = "PONG" ]; }

if redis_up; then
  log "Redis already running"
else
  install -d -o redis -g redis -m 750 /var/lib/redis
  install -d -o redis -g adm -m 2750 /var/log/redis
  install -d -o redis -g redis -m 755 /run/redis
  log "starting Redis on 127.0.0.1:${REDIS_PORT}"
  # Debian's config (dir /var/lib/redis, log file), overridden to loopback and daemonised,
  # run as the redis user like the packaged init script does.
  runuser -u redis -- redis-server /etc/redis/redis.conf \
    --daemonize yes --supervised no --bind 127.0.0.1 --port "$REDIS_PORT" \
    --protected-mode yes --pidfile /run/redis/redis-server.pid \
    </dev/null >/dev/null 2>&1
  for _ in $(seq "$WAIT_SECONDS"); do
    redis_up && break
    sleep 1
  done
  redis_up || { tail -n 30 /var/log/redis/redis-server.log >&2 || true; die "Redis did not answer within ${WAIT_SECONDS}s"; }
  log "Redis is up"
fi

log "all services ready: MariaDB 127.0.0.1:${DB_PORT} db=${DB_NAME} user=${DB_USER}; Redis 127.0.0.1:${REDIS_PORT}; $(command -v ffmpeg)"
