// Stand-in for OkGo 3's StorageException, written for this app.
package com.lzy.okgo.exception;

public class StorageException extends Exception {
}
