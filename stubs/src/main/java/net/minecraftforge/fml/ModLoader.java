// Stand-in for Forge's mod loader: finds each mod's classes by their annotations beside its mods.toml, constructs the @Mod class, joins the subscribers to the Forge bus and loads the mod's language.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    public static void load() throws Exception {
        // Only mods laid out as directories are scanned here, whereas Forge also loads mod jars.
        for (URL modsToml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            List<Path> classFiles;
            try (Stream<Path> files = Files.walk(root)) {
                classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path classFile : classFiles) {
                String name = root.relativize(classFile).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()));
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    type.getConstructor().newInstance();
                    Language.load(mod.value());
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }
    }
}
