/*
 * Runs the Wizard program in a child JVM and checks what it prints. A directory holding files
 * draws the not-empty warning and is still accepted, and an empty or absent one is accepted with
 * nothing else printed. During uninstall, Next is on only while all three boxes are checked. Each
 * test goes through run, which also fails on a nonzero exit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WizardTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  // install4j's console writes to the process's own standard output, not to System.out, so the
  // wizard runs in a JVM of its own, as its command line starts it.
  private static String run(String... args)
    throws Exception
  {
    // Reusing this JVM's home and class path gives the child the same classes, Wizard and the
    // install4j runtime included.
    List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), "Wizard"));
    command.addAll(List.of(args));
    // Merging standard error into the output puts any stack trace into the assertion message.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    // Output is read to the end before waitFor, so the child never stalls on a full pipe.
    String output = new String(process.getInputStream().readAllBytes());
    assertEquals(output, 0, process.waitFor());
    return output;
  }

  @Test
  public void directoryWithFilesIsWarnedAboutAndAccepted()
    throws Exception
  {
    File directory = folder.newFolder("full");
    Files.createFile(directory.toPath().resolve("old.txt"));
    String output = run("install", directory.getPath());
    assertTrue(output, output.contains("The Directory you have choosen is not empty."));
    // endsWith requires the accepted line to come last, after the warning.
    assertTrue(output, output.endsWith("accepted: " + directory.getPath() + System.lineSeparator()));
  }

  @Test
  public void emptyOrMissingDirectoryIsAcceptedWithoutWarning()
    throws Exception
  {
    File empty = folder.newFolder("empty");
    // The folder is never created, so this case covers a path that does not exist yet.
    File missing = new File(folder.getRoot(), "missing");
    assertEquals("accepted: " + empty.getPath() + System.lineSeparator(), run("install", empty.getPath()));
    assertEquals("accepted: " + missing.getPath() + System.lineSeparator(), run("install", missing.getPath()));
  }

  @Test
  public void nextIsEnabledOnlyWhileAllThreeBoxesAreChecked()
    throws Exception
  {
    // Each of the three change scripts runs on a click that flips Next.
    String output = run("uninstall", "extensionsBackedUp", "settingsNoted", "projectsExported", "extensionsBackedUp",
        "extensionsBackedUp", "settingsNoted");
    // Boxes start unchecked, so Next turns true only on the third click. The next two
    // extensionsBackedUp clicks turn it off and then on again. The empty last element gives the
    // output its final line separator.
    assertEquals(String.join(System.lineSeparator(),
        "Next enabled: false",
        "extensionsBackedUp checked, Next enabled: false",
        "settingsNoted checked, Next enabled: false",
        "projectsExported checked, Next enabled: true",
        "extensionsBackedUp unchecked, Next enabled: false",
        "extensionsBackedUp checked, Next enabled: true",
        "settingsNoted unchecked, Next enabled: false", ""), output);
  }
}
