#!/bin/bash
set -e; cd "$(dirname "$0")"; T=target; C=node_modules/@capacitor/android/capacitor/src/main; mkdir -p $T/{c,x}
npm ci
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$T
java -jar $T/ivy-2.5.2.jar -ivy ivy.xml -retrieve "$T/lib/[artifact]-[revision].[ext]"
for a in $T/lib/*.aar; do unzip -qo $a -d $T/x/${a##*/}; done
for d in $T/x/*/res $C/res src/main/res; do R="$R -R $T/c/$((++i)).zip"; aapt2 compile --dir $d -o $T/c/$i.zip; done
awk -F'[ =;]+' '/class/{t=$6}/0x/{n=$5;if(t=="style")gsub("_",".",n);print "de.norribex.muellapp:"t"/"n"="$6}' src/main/java/de/norribex/muellapp/R.java > $T/ids
aapt2 link -o $T/app.apk -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay $R -A src/main/assets -A $C/assets --java $T/r --stable-ids $T/ids --extra-packages $(grep -hoP '(?<=package=")[^"]+' $T/x/*/AndroidManifest.xml | paste -sd:):com.getcapacitor.android
rm $T/r/de/norribex/muellapp/R.java; P=$(echo $T/lib/*.jar $T/x/*/classes.jar | tr ' ' :)
javac -d $T/o -cp $P $(find src $C/java $T/r -name *.java)
java -cp $T/o:$P:src/test/resources org.junit.runner.JUnitCore de.norribex.muellapp.MainActivityTest
