/*
 * Wipes target/test-run/config and starts one Main in target/test-run when the class is first
 * used, so every test class shares that game; run sends it commands in order.
 */
package com.github.pelriria.tlmattributedisplay;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

/**
 * The stand-in game, started once for all tests in a fresh run directory.
 */
final class Game {
    static final Path CONFIG = Path.of("target", "test-run", "config");
    static final Main MAIN = start();

    private Game() {
    }

    private static Main start() {
        try (Stream<Path> old = Files.exists(CONFIG) ? Files.walk(CONFIG) : Stream.empty()) {
            // Reverse order deletes files before their folders, which File.delete cannot remove
            // while they hold anything.
            old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            return new Main(CONFIG.getParent());
        } catch (Exception e) {
            // A startup failure fails class loading for every test.
            throw new IllegalStateException(e);
        }
    }

    static void run(String... commands) {
        try {
            for (String command : commands) {
                MAIN.run(command);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
