#!/bin/sh
# Links src/main/res into target/res.apk under R's own ids, then checks that each id of R is there.
set -e
mkdir -p target
awk '/class [a-z]/ { t = $5 } / int / { sub(";", "", $6); print "com.pritavo.books15909:" t "/" $4 " = " $6 }' \
    src/main/java/com/pritavo/books15909/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/res.apk --manifest src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk --stable-ids target/ids.txt target/res.zip
aapt2 dump resources target/res.apk > target/dump.txt
awk 'NR == FNR { if ($1 == "resource") have[$2 " " $3]; next }
    { split($1, n, ":"); if ($3 " " n[2] in have) p++; else { print "missing: " $0; f++ } }
    END { print p + 0 " passed, " f + 0 " failed"; exit f > 0 }' target/dump.txt target/ids.txt
