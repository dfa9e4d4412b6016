package app.dispatch;

/** The menu whose change a MenuCallback hears of. */
public class MenuModel {
}
