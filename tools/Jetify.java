// Build step (exec-maven-plugin, generate-sources): rewrites jars and AARs from the old support-library names to AndroidX
// with the served jetifier-processor, as Android's Gradle build does (android.enableJetifier). Used for arouter-compiler
// 1.5.2, whose route processor looks the support library's Fragment up by name, and for the AARs built on the support
// library (vlayout, ucrop, and arouter-api, which starts activities through the support library's ActivityCompat).
// Usage: java -cp <jetifier-processor and its dependencies> tools/Jetify.java IN OUT [IN OUT ...]   (OUT may be IN)
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (int i = 0; i + 1 < args.length; i += 2) {
            File in = new File(args[i]);
            File out = new File(args[i + 1]);
            boolean inPlace = in.getCanonicalPath().equals(out.getCanonicalPath());
            if (!in.isFile() || !inPlace && out.isFile() && out.lastModified() >= in.lastModified()) {
                continue;
            }
            out.getParentFile().mkdirs();
            String name = in.getName();
            File to = inPlace ? new File(in.getParentFile(), "jetified-" + name) : out;
            processor.transform(Collections.singleton(new FileMapping(in, to)), true);
            if (inPlace) {
                Files.move(to.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            System.out.println("[jetify] " + name + " -> " + out);
        }
    }
}
