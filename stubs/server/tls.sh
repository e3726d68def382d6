#!/usr/bin/env bash
# Setting that points the app at this machine: a hosts file naming every host in the code's URL literals as
# 127.0.0.1 (read by the JVM through -Djdk.net.hosts.file) and a self-signed certificate with one SAN per host
# (trusted through -Djavax.net.ssl.trustStore). Usage: tls.sh <java source dir> <out dir> <keytool> [address]
set -euo pipefail
src=$1; out=$2; keytool=$3; ip=${4:-127.0.0.1}
mkdir -p "$out"
names=$(grep -rhoE 'https?://[A-Za-z0-9.-]+' --include=*.java "$src" | sed -E 's#^https?://##' | tr 'A-Z' 'a-z' | sort -u)
{ echo "$ip localhost"; for n in $names; do echo "$ip $n"; done; } > "$out/hosts.new"
if [ -f "$out/stub.jks" ] && cmp -s "$out/hosts.new" "$out/hosts"; then rm "$out/hosts.new"; exit 0; fi
mv "$out/hosts.new" "$out/hosts"
rm -f "$out/stub.jks"
"$keytool" -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-backend \
    -ext "SAN=$(printf 'dns:%s,' localhost $names)ip:$ip" -storetype JKS -keystore "$out/stub.jks" \
    -storepass changeit -keypass changeit 2>/dev/null
