package com.valroto.common;

/**
 * 焦点. BaseCanvas 持有一个, 没有调用它的成员.
 */
public class Fouce {
}
