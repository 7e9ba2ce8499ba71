/*
 * Keeps one TCP connection to the server's client socket port, cuts incoming bytes into UTF-8
 * lines and splits each line on '#' into bracketed '<...>' messages, which are then handled by
 * status. run() builds the Netty bootstrap and connects, then stores the open channel in
 * CachingUtil and sends AUTH. An AUTH_SUCCESS reply triggers START, and later replies clear the
 * cached booking or post a logout. Connection results reach the rest of the app only as EventBus
 * posts. The four formattedMessage fields carry a partly received message from one line to the
 * next, and formatMessage is called from the channel's event loop one line at a time.
 */
package uz.taxisoft.netty;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.util.CharsetUtil;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

import uz.taxisoft.bus.BusConnectionFailed;
import uz.taxisoft.bus.BusConnectionSuccess;
import uz.taxisoft.bus.BusLogout;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.ClientNettyRequestDto;
import uz.taxisoft.dto.ClientNettyRequestStatus;
import uz.taxisoft.dto.ClientNettyResponseDto;
import uz.taxisoft.dto.ClientNettyResponseStatus;
import uz.taxisoft.util.ApiConstants;
import uz.taxisoft.util.AppUtil;

public class NettyClient implements Runnable {

    /**
     * Complete '<...>' messages waiting to be handled. It is a copy-on-write list, so the loop at
     * the end of formatMessage can remove entries while it walks a snapshot.
     */
    public List<String> formattedMessageList;
    /**
     * Pieces of a message split by '#': the '<'-prefixed head, the joined pieces with neither
     * bracket, and the '>'-suffixed tail. They persist between calls until a tail arrives.
     */
    public String formattedMessageStart;
    public String formattedMessageMiddle;
    public String formattedMessageEnd;

    @Override
    public void run() {
        // Reset on each run so that a partial message from an earlier connection is not joined to
        // new data.
        formattedMessageList = new CopyOnWriteArrayList<>();
        formattedMessageStart = "";
        formattedMessageMiddle = "";
        formattedMessageEnd = "";

        //We create the EventsLoopGroup to be able to create and maintain the
        //clientBootstrap
        EventLoopGroup clientEventLoopGroup = new NioEventLoopGroup();
        //Bootstrap object to create the socket
        Bootstrap clientBootstrap = new Bootstrap();
        //Adding the eventLoopGroups
        clientBootstrap.group(clientEventLoopGroup);
        //Specify using NIO socket channel
        clientBootstrap.channel(NioSocketChannel.class);
        // TCP_NODELAY sends each short request at once instead of batching it; SO_KEEPALIVE lets
        // the OS notice a connection that dropped silently.
        clientBootstrap.option(ChannelOption.TCP_NODELAY, true);
        clientBootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        //Initializing the pipeline factory
        clientBootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel socketChannel) {
                //Getting a reference to the channel's connection
                ChannelPipeline channelPipeline = socketChannel.pipeline();
                //Here are the encoder and decoder of the
                //abstract factory of netty. Bytes are cut into lines before they are decoded, so a
                //character split across two reads is joined first.
                channelPipeline.addLast(new DelimiterBasedFrameDecoder(8192, Delimiters.lineDelimiter()));
                // Inbound data passes through the frame decoder, then the string decoder, then the
                // handler below; the encoder acts only on outbound writes.
                channelPipeline.addLast(new StringDecoder(CharsetUtil.UTF_8));
                channelPipeline.addLast(new StringEncoder(CharsetUtil.UTF_8));
                channelPipeline.addLast(new SimpleChannelInboundHandler<String>() {

                    @Override
                    protected void channelRead0(ChannelHandlerContext ctx, String s) {
                        // Each frame arrives without its line terminator, because frames cut on
                        // Delimiters.lineDelimiter are stripped of it by default.
                        formatMessage(s);
                    }

                    @Override
                    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
                        // Any pipeline error, such as a line over 8192 bytes without a terminator,
                        // closes the channel. That fires the closeFuture listener below, which
                        // shuts the event loop group down; no failure event is posted here.
                        ctx.close();
                    }

                });
            }
        });
        //Connect to the sever on the specified port
        ChannelFuture channelFuture = clientBootstrap.connect(new InetSocketAddress(ApiConstants.API_IP, CachingUtil.getClientServerPropertyDto().getClientSocketPort()));
        // The group's threads end with the channel, whether the connect fails or it closes later.
        channelFuture.channel().closeFuture().addListener(future -> clientEventLoopGroup.shutdownGracefully());
        // Blocks the thread running run() until the connect attempt completes, so the listener
        // added next sees a finished future and is notified at once.
        channelFuture.awaitUninterruptibly();
        //Adding future listener for this netty connection
        channelFuture.addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture channelFuture) {
                if (channelFuture.isSuccess()) {
                    // The channel must be cached before sendAuth, because sendMessage reads it
                    // from CachingUtil and would otherwise post BusConnectionFailed.
                    CachingUtil.setChannel(channelFuture.channel());
                    sendAuth();
                } else {
                    EventBus.getDefault().post(new BusConnectionFailed());
                }
            }
        });
    }

    public void formatMessage(String message) {
        // Example: "<A1>#<B2" gives the fragments "<A1>", which is complete, and "<B2", a head
        // kept for a later call. Empty fragments, such as those from "##" or a leading '#', are
        // skipped.
        String[] messagesMassive = message.replaceAll("\n", "").replaceAll("\r", "").split("\\#"); //regex
        for (String notFormattedMessage : messagesMassive) {
            if (notFormattedMessage == null || notFormattedMessage.isEmpty()) {
                continue;
            } else if (notFormattedMessage != null) {
                // Fragments here are non-empty, so both substrings are one character long; a
                // one-character fragment is its own first and last character.
                String messageFirstChar = notFormattedMessage.substring(0, 1);
                String messageLastChar = notFormattedMessage.substring(Math.max(notFormattedMessage.length() - 1, 0));
                if (messageFirstChar.equals("<") && messageLastChar.equals(">")) {
                    formattedMessageList.add(notFormattedMessage);
                } else if (messageFirstChar.equals("<")) {
                    formattedMessageStart = notFormattedMessage;
                } else if (!messageFirstChar.equals("<") && !messageLastChar.equals(">")) {
                    // Text with neither bracket sits inside a message and is appended in arrival
                    // order.
                    formattedMessageMiddle += notFormattedMessage;
                } else if (messageLastChar.equals(">")) {
                    // A tail completes the message. Trace: head "<AB", middle "CD" and tail "EF>"
                    // join to "<ABCDEF>". A tail with no stored head joins to text that does not
                    // start with '<' and is dropped; the buffers are reset either way.
                    formattedMessageEnd = notFormattedMessage;
                    String formattedMessage = formattedMessageStart + formattedMessageMiddle + formattedMessageEnd;
                    String messageFirstCharLocal = formattedMessage.substring(0, 1);
                    String messageLastCharLocal = formattedMessage.substring(Math.max(formattedMessage.length() - 1, 0));
                    if (messageFirstCharLocal.equals("<") && messageLastCharLocal.equals(">")) {
                        formattedMessageList.add(formattedMessage);
                    }
                    formattedMessageStart = "";
                    formattedMessageMiddle = "";
                    formattedMessageEnd = "";
                }
            }
        }

        // Walks a snapshot of the list; removing index 0 on each pass drops the entry just
        // handled, since entries are appended in order and taken from the front.
        for (String formattedMessage : formattedMessageList) {
            // Every angle bracket is removed, including any inside the body, before the text is
            // parsed.
            formattedMessage = formattedMessage.replaceAll("<", "").replaceAll(">", "");
            receiveMessage(formattedMessage);
            formattedMessageList.remove(0);
        }
    }

    public void receiveMessage(String messageFromNetty) {
        if (!AppUtil.isEmpty(messageFromNetty)) {
            ClientNettyResponseDto clientNettyResponseDto = new ClientNettyResponseDto(messageFromNetty);
            // Text that the DTO cannot convert is ignored.
            if (clientNettyResponseDto.isConverted()) {
                switch (clientNettyResponseDto.getStatus()) {
                    case ClientNettyResponseStatus.AUTH_SUCCESS:
                        // The server accepted AUTH, so START follows and the UI is told the
                        // connection is ready.
                        sendStart();
                        break;
                    case ClientNettyResponseStatus.NEW_BOOKING:
                        break;
                    case ClientNettyResponseStatus.TAKE_BOOKING:
                        break;
                    case ClientNettyResponseStatus.CALLED_BOOKING:
                        break;
                    case ClientNettyResponseStatus.IN_PLACE_BOOKING:
                        break;
                    case ClientNettyResponseStatus.NO_BOOKING:
                        // NO_BOOKING and LOGOUT both clear the cached booking; LOGOUT also posts
                        // BusLogout.
                        CachingUtil.setBookingDto(null);
                        break;
                    case ClientNettyResponseStatus.LOGOUT:
                        CachingUtil.setBookingDto(null);
                        EventBus.getDefault().post(new BusLogout());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void sendAuth() {
        ClientNettyRequestDto clientNettyRequestDto = new ClientNettyRequestDto(ClientNettyRequestStatus.AUTH);
        sendMessage(clientNettyRequestDto);
    }

    public void sendStart() {
        EventBus.getDefault().post(new BusConnectionSuccess());
        ClientNettyRequestDto clientNettyRequestDto = new ClientNettyRequestDto(ClientNettyRequestStatus.START);
        sendMessage(clientNettyRequestDto);
    }

    public void sendLocation() {
        ClientNettyRequestDto clientNettyRequestDto = new ClientNettyRequestDto(ClientNettyRequestStatus.LOCATION);
        sendMessage(clientNettyRequestDto);
    }

    public void sendMessage(ClientNettyRequestDto clientNettyRequestDto) {
        // When the channel is null or inactive the request is not written and listeners get
        // BusConnectionFailed instead; nothing is queued for a later retry.
        if (CachingUtil.getChannel() != null && CachingUtil.getChannel().isActive()) {
            CachingUtil.getChannel().writeAndFlush(clientNettyRequestDto.getParsedObject());
        } else {
            EventBus.getDefault().post(new BusConnectionFailed());
        }
    }

}
