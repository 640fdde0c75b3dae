// Build step (exec-maven-plugin, generate-sources): rewrites a jar from the old support-library names to AndroidX with
// the served jetifier-processor, as Android's Gradle build does for annotation processors. Used for arouter-compiler 1.5.2,
// whose route processor looks the support library's Fragment up by name (the app's fragments are AndroidX ones).
// Usage: java -cp <jetifier-processor and its dependencies> tools/Jetify.java IN.jar OUT.jar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]);
        File out = new File(args[1]);
        if (out.isFile() && out.lastModified() >= in.lastModified()) {
            return;
        }
        out.getParentFile().mkdirs();
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform(Collections.singleton(new FileMapping(in, out)), true);
        System.out.println("[jetify] " + in.getName() + " -> " + out);
    }
}
