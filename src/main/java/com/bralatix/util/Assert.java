package com.bralatix.util;

/**
 * 参数断言，不满足时抛出IllegalArgumentException
 * @filename   Assert.java
 */
public class Assert {

	private Assert(){}

	/**
	 * 断言对象不为空
	 * @param object 对象
	 * @param message 异常信息
	 */
	public static void notNull(Object object,String message)
	{
		if(object==null)
		{
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * 断言条件成立
	 * @param expression 条件
	 * @param message 异常信息
	 */
	public static void isTrue(boolean expression,String message)
	{
		if(!expression)
		{
			throw new IllegalArgumentException(message);
		}
	}
}
