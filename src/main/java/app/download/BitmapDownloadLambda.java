/*
 * Runs one coroutine step that fetches url with the CreativeDownloader's OkHttp client and decodes
 * the response body into a Bitmap. invoke calls create to build a fresh copy bound to the given
 * continuation, then runs invokeSuspend on that copy. The whole download happens synchronously
 * inside that one call and blocks the calling thread.
 */
package app.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import appmodel.AppError;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ExceptionsKt;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

public final class BitmapDownloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {

  public final String url;
  public final CreativeDownloader httpClient;
  public final Long timeoutMillis;

  public BitmapDownloadLambda(
      String str, CreativeDownloader creativeDownloader, Long l, Continuation continuation) {
    super(2, continuation);
    this.url = str;
    this.httpClient = creativeDownloader;
    this.timeoutMillis = l;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope coroutineScope = (CoroutineScope) obj;
    return ((BitmapDownloadLambda) create(coroutineScope, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new BitmapDownloadLambda(
        this.url, this.httpClient, this.timeoutMillis, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      // Rethrows at once if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(this.url);
      Request request = requestBuilder.build();
      Call newCall = this.httpClient.httpClient.newCall(request);
      Long l = this.timeoutMillis;
      // A null timeoutMillis keeps the client's default. Otherwise the limit covers the whole
      // call, from connecting through reading the body.
      if (l != null) {
        long longValue = l;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        newCall.timeout().timeout(longValue, timeUnit);
      }
      Response execute = newCall.execute();
      Bitmap decodeByteArray;
      try {
        // Any status outside 200–299, such as 404, becomes an AppError carrying that code.
        if (!execute.isSuccessful()) {
          int code = execute.code();
          throw new AppError("APP_HTTP_ERR", null, "Unsuccessful http response code",
              Integer.valueOf(code), null, null, null, 112);
        }
        byte[] bytes = execute.body().bytes();
        // BitmapFactory returns null for bytes it cannot decode, so the result can be null without
        // an exception.
        decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      } catch (Throwable th) {
        // On failure the response is closed before rethrowing. A failure while closing is attached
        // as suppressed, so the first error is the one that propagates.
        try {
          execute.close();
        } catch (Throwable closeError) {
          ExceptionsKt.addSuppressed(th, closeError);
        }
        throw th;
      }
      try {
        execute.close();
      } catch (Throwable ignored) {
      }
      return decodeByteArray;
    } catch (Throwable thrown) {
      // Lets IOException and other checked throwables pass out even though invokeSuspend declares
      // none.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
