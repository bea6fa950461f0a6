/*
 * Groups a collection of recipient entries by recipient identifier while keeping its own copy of
 * the full list. The identifiers are SubjectKeySelector objects, so grouping follows that class's
 * equals and hashCode over key identifiers, serial number and issuer.
 */
package cn.org.bjca.wsecx.core.cms;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 密文的接收者列表RecipientInformationStore
 */
public class RecipientInformationStore
{
	//存储所有接收者
    private final List recipientInfos;
    //存储所有的接收者map，key是接收者标识
    private final Map   recipientTable       = new HashMap();

    public RecipientInformationStore(
        Collection  recipientInfos)
    {
    	//遍历接收者
        Iterator    it = recipientInfos.iterator();

        // An empty collection leaves the table and the list empty; a null collection fails on
        // iterator().
        while (it.hasNext())
        {
            RecipientInformation   recipient = (RecipientInformation)it.next();

			//获取个人证书的信息，基于subjectKeyID的subjectKey和基于issuerSerial的issuer and serial
            SubjectKeySelector     rid = recipient.getRecipientId();

            //获取证书所有接收者
            List  list = (ArrayList)recipientTable.get(rid);
            if (list == null)
            {
                // Recipients with equal identifiers share one list, in input order.
                list = new ArrayList(1);
                //得到该个人证书所有的证书接收者对象
                recipientTable.put(rid, list);
            }
            //将当前接收者添加到该证书的所有接收者map中
            list.add(recipient);
         
        }

        // Shallow copy, made after grouping; later changes to the caller's collection do not reach
        // it.
        this.recipientInfos = new ArrayList(recipientInfos);
    }
}
