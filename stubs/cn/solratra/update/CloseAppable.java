/*
 * Stand-in for the maker's update library (cn.solratra.update), which cannot be had here:
 * what the update service calls to close the app.
 */
package cn.solratra.update;

public interface CloseAppable {
	void closeApp();
}
