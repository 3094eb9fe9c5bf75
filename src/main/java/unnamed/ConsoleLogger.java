/*
 * Writes each log line to standard output after passing priority, tag and content through a
 * formatter, which is DefaultMessageFormatter unless one is given.
 */
package unnamed;

public class ConsoleLogger implements LogSink2 {
    public MessageFormatter formatter;

    public ConsoleLogger() {
        formatter = new DefaultMessageFormatter();
    }

    public ConsoleLogger(MessageFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void log(int priority, String tag, String content) {
        System.out.println(formatter.format(priority, tag, content).toString());
    }
}
