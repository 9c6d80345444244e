set -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
mvn -B test-compile
mkdir -p target/ids/values
awk 'BEGIN{print "<resources>"} /class/{t=$5} / int /{sub(";","",$6); print "<public type=\""t"\" name=\""$4"\" id=\""$6"\" />"} END{print "</resources>"}' src/main/java/com/garrorio/eclinic/R.java >target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/ids --auto-add-overlay -F target/resources.ap_
unzip -p ~/.m2/repository/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn -B test
