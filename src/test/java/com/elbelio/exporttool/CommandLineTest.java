/*
 * Runs Main as a child process in a fresh temporary folder and checks the exit code and console
 * text for help, an unknown command and a missing properties file. Whether exportTool.properties
 * is copied into that folder decides which path Main takes, so each test sets up its own folder.
 */
package com.elbelio.exporttool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elbelio.exporttool.StandInTestSupport.Run;

/** The program's start: help, and the errors before any storage is contacted. */
class CommandLineTest {

    @TempDir
    Path dir;

    @Test
    void helpPrintsUsage() throws Exception {
        // Copies the project's own properties file; without it even help fails, as the last test
        // shows.
        Files.copy(Path.of("exportTool.properties"), dir.resolve("exportTool.properties"));
        Run run = StandInTestSupport.run(dir, List.of("help"));
        assertEquals(0, run.exitCode(), run.output());
        assertTrue(run.output().contains("export data -ip"), run.output());
        assertTrue(run.output().contains("ParityGroup"), run.output());
    }

    @Test
    void unknownCommandExits2() throws Exception {
        Files.copy(Path.of("exportTool.properties"), dir.resolve("exportTool.properties"));
        // The first word is a known command but the second is not, which is enough for exit code 2
        // and message 2001.
        Run run = StandInTestSupport.run(dir, List.of("show", "foo"));
        assertEquals(2, run.exitCode(), run.output());
        assertTrue(run.output().contains("[MSG ID = 2001]"), run.output());
    }

    @Test
    void missingPropertiesFileExits2() throws Exception {
        // No properties file is copied, so help itself ends with exit code 2 and message 2002.
        Run run = StandInTestSupport.run(dir, List.of("help"));
        assertEquals(2, run.exitCode(), run.output());
        assertTrue(run.output().contains("[MSG ID = 2002]"), run.output());
    }
}
