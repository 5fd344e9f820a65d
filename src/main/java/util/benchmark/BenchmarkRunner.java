/*
 * Runs a JUnit 3 Test once and reports through a BenchmarkResultPrinter. runTimed gives a fresh
 * TestResult the printer as a listener and times test.run in wall-clock milliseconds. It then
 * passes the result and elapsed time to the printer and optionally waits for a key press. The
 * static execute uses the printer on System.out.
 */
package util.benchmark;

import junit.runner.BaseTestRunner;

import junit.framework.Test;
import junit.framework.TestResult;
import util.benchmark.BenchmarkResultPrinter;

import java.io.PrintStream;

/**
 * 基准测试执行器
 *
 */
public class BenchmarkRunner extends BaseTestRunner {
    
    public BenchmarkResultPrinter sink;
    
    
    public static TestResult execute(Test test) {
        return (new BenchmarkRunner()).runOnce(test);
    }
    
    public BenchmarkRunner() {
        this(System.out);
    }
    
    /**
     * Wraps the stream in a new printer, so every constructor ends with a printer in the sink
     * field.
     */
    public BenchmarkRunner(PrintStream sink) {
        this(new BenchmarkResultPrinter(sink));
    }
    
    public BenchmarkRunner(BenchmarkResultPrinter sink) {
        this.sink = sink;
    }
    
    public TestResult newRecord() {
        return new TestResult();
    }
    
    public TestResult runOnce(Test test) {
        return runTimed(test, false);
    }
    
    public TestResult runTimed(Test test, boolean waitForKey) {
        TestResult record = newRecord();
        record.addListener(sink);
        // Wall-clock time is used. For example, start 1000 and end 1250 report 250 ms to the
        // printer.
        long start = System.currentTimeMillis();
        test.run(record);
        long end = System.currentTimeMillis();
        sink.print(record, end-start);
        this.waitForKeyPress(waitForKey);
        return record;
    }
    
    public void waitForKeyPress(boolean waitForKey) {
        // Returns at once unless waiting was requested. Any exception from reading stdin is
        // ignored.
        if(!waitForKey) return;
        sink.printWaitPrompt();
        try {
            System.in.read();
        }
        catch(Exception x) { }
    }
    
    /**
     * testStarted, testEnded and testFailed have empty bodies, so these callbacks do nothing in this runner.
     */
    @Override
    public void testStarted(String message) {
    }
    
    @Override
    public void testEnded(String message) {
    }
    
    @Override
    public void testFailed(int index, Test test, Throwable x) {
    }
    
    /**
     * Failures of the runner itself are written to standard error rather than to the printer.
     */
    @Override
    protected void runFailed(String message) {
        System.err.println(message);
    }
}
