/*
 * Runs a small JUnit 3 suite with one passing and one failing test through
 * BenchmarkRunner.runOnce, then checks the returned counts and the text printed to a captured
 * stream.
 */
package util.benchmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The runner runs a JUnit 3 test and prints its result. */
public class BenchmarkRunnerTest {

    public static class Sample extends TestCase {
        public void testPasses() {
        }

        public void testFails() {
            fail("boom");
        }
    }

    @Test
    public void runsTheTestAndPrintsItsResult() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush pushes every print into the buffer before it is read.
        TestResult result = new BenchmarkRunner(new PrintStream(out, true)).runOnce(new TestSuite(Sample.class));
        assertEquals(2, result.runCount());
        assertEquals(1, result.failureCount());
        String printed = out.toString();
        // The summary must match exactly, two spaces after the comma included.
        assertTrue(printed, printed.contains("boom") && printed.contains("Tests run: 2,  Failures: 1"));
    }
}
