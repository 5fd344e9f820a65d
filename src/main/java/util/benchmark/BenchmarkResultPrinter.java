package util.benchmark;

import junit.framework.TestResult;
import junit.textui.ResultPrinter;

import java.io.PrintStream;

/**
 * The runner's result printer: junit's text ResultPrinter (progress dots, errors, failures,
 * summary), with the summary and the key prompt reachable from this package.
 */
class BenchmarkResultPrinter extends ResultPrinter {

    BenchmarkResultPrinter(PrintStream writer) {
        super(writer);
    }

    synchronized void print(TestResult result, long runTime) {
        printHeader(runTime);
        printErrors(result);
        printFailures(result);
        printFooter(result);
    }

    void printWaitPrompt() {
        getWriter().println();
        getWriter().println("<RETURN> to continue");
    }
}
