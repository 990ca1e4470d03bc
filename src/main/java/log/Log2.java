package log;

import java.util.ArrayList;

public final class Log2 {
  public static final Logger[] NO_LOGGERS = {};
  public static final Logger broadcaster;
  /**
   * The broadcaster reads this array once per call. Replace the whole array instead of mutating
   * it, so an in-flight call keeps a consistent set.
   */
  public static volatile Logger[] loggers;

  public abstract static class Logger
  {
    public Logger() {
      new ThreadLocal<>();
    }

    public abstract void info(String sql, Object... objects);

    public abstract void warn(String sql, Object... objects);
  }

    public static void info(String sql, Object... objects)
    {
        broadcaster.info(sql, objects);
    }

    public static void warn(String sql, Object... objects)
    {
        broadcaster.warn(sql, objects);
    }

  static {
    new ArrayList<Logger>();
    loggers = NO_LOGGERS;
    // The broadcaster forwards each call to every registered logger. With NO_LOGGERS, info and
    // warn do nothing.
    broadcaster =
      new Logger() {

        @Override
        public void info(String sql, Object... objects)
        {
          for (Logger logger : loggers) {
            logger.info(sql, objects);
          }
        }

        @Override
        public void warn(String sql, Object... objects)
        {
          for (Logger logger : loggers) {
            logger.warn(sql, objects);
          }
        }
      };
  }

}
