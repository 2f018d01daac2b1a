/*
 * Application class that takes all its behavior from ApplicationAppContext and adds nothing.
 */
package cn.solratra.update;

import cn.solratra.base.ApplicationAppContext;

public class App extends ApplicationAppContext{

}
