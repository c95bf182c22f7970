#!/usr/bin/env bash
# OS tools the Maven build calls: Debian's aapt (Android 10 aapt v1), framework-res.apk (aapt -I), unzip.
set -euo pipefail
if command -v aapt >/dev/null && command -v unzip >/dev/null \
   && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -q
apt-get install -y -q --no-install-recommends aapt android-framework-res unzip
