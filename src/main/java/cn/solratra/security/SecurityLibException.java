/*
 * Unchecked exception for the library's failure messages, optionally wrapping the cause.
 */
package cn.solratra.security;

public class SecurityLibException extends RuntimeException {

	public SecurityLibException(String msg) {
		super(msg);
	}

	public SecurityLibException(String msg, Throwable e) {
		super(msg, e);
	}

}
