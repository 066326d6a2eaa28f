/*
 * Receives one response envelope per request and sends it to hooks: start on subscription, success
 * with the unwrapped label list, errorCode plus error on a server-side failure, and error plus
 * completed on a transport or parse exception. Subclasses must implement success; the other hooks
 * do nothing unless overridden.
 */
package com.live.jk.net;

import com.live.jk.baselibrary.net.response.BaseEntityResponse;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.google.gson.JsonParseException;
import unnamed.ToastUtil;

public abstract class LabelListObserver<T> implements Observer<BaseEntityResponse<LabelListResponse<T>>> {

  public LabelListObserver() {
  }

  @Override
  public void onSubscribe(Disposable d) {
    start();
  }

  @Override
  public void onNext(BaseEntityResponse<LabelListResponse<T>> result) {
    if (result.isSuccess()) {
      success(result.getData().getLabel());
    } else {
      errorCode(result.getCode(), result.getMsg());
      error();
    }
  }

  @Override
  public void onError(Throwable e) {
    if (e instanceof JsonParseException) {
      ToastUtil.logInfo("JSON数据解析失败");
    } else {
      ToastUtil.logInfo("网络请求异常，请稍后重试！");
    }
    // completed runs here as well as in onComplete, so a subclass can clear loading state in
    // completed however the stream ends.
    error();
    completed();
  }

  @Override
  public void onComplete() {
    completed();
  }

  protected void errorCode(String code, String msg) {
    ToastUtil.logInfo(code + msg);
  }

  protected abstract void success(List<T> tLabelListResponse);

  protected void start() {
  }

  protected void completed() {
  }

  protected void error() {
  }
}
